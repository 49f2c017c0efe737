/*
 * Three policies for existing periodic work: keep, replace or update.
 */
package unnamed;

public enum PeriodicReplacePolicy {
    KEEP, REPLACE, UPDATE
}
