package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' pending result (library code that no registry here serves):
 * forceFailureUnlessReady fails it with the status unless it already has a result.
 */
public class BasePendingResult {
    public Status result;

    public synchronized void forceFailureUnlessReady(Status status) {
        if (result == null) {
            result = status;
        }
    }
}
