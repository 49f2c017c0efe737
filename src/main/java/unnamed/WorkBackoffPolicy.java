/*
 * Enumerates EXPONENTIAL and LINEAR backoff; WorkSpecData defaults to EXPONENTIAL.
 */
package unnamed;

public enum WorkBackoffPolicy {
    EXPONENTIAL, LINEAR
}
