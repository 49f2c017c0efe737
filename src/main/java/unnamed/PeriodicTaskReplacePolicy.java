/*
 * Policy values as the plugin request carries them: keep, replace or update.
 */
package unnamed;

public enum PeriodicTaskReplacePolicy {
    KEEP, REPLACE, UPDATE
}
