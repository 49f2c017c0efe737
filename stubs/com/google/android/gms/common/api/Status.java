package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' status (library code that no registry here serves): a status code
 * with its message.
 */
public final class Status {
    public final int statusCode;
    public final String message;

    public Status(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
