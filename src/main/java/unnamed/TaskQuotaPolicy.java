/*
 * Enumerates two task quota policies: run as non-expedited request, or drop.
 */
package unnamed;

public enum TaskQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST
}
