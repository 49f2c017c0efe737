/*
 * Enumerates four task replace policies: APPEND, KEEP, REPLACE and UPDATE.
 */
package unnamed;

public enum TaskReplacePolicy {
    APPEND, KEEP, REPLACE, UPDATE
}
