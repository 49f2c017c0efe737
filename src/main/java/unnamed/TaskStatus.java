/*
 * Enumerates task statuses, of which SCHEDULED is the only value.
 */
package unnamed;

public enum TaskStatus {
    SCHEDULED
}
