/*
 * Enumerates KEEP, REPLACE and APPEND_OR_REPLACE; WorkMapping's default is KEEP.
 */
package unnamed;

public enum WorkReplacePolicy {
    KEEP, REPLACE, APPEND_OR_REPLACE
}
