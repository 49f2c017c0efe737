package com.google.android.gms.auth.api.identity;

import android.os.Bundle;

import unnamed.BundleParcelable;

/**
 * Stand-in for the Play services identity request of this name (library code that no registry
 * here serves): its values travel as one bundle.
 */
public final class AuthorizationRequest extends BundleParcelable {
    public AuthorizationRequest(Bundle values) {
        super(values);
    }
}
