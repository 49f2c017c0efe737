package com.google.android.gms.auth.api.identity;

import android.os.Bundle;

import unnamed.BundleParcelable;

/**
 * Stand-in for the Play services identity request of this name (library code that no registry
 * here serves): its values travel as one bundle.
 */
public final class RevokeAccessRequest extends BundleParcelable {
    public RevokeAccessRequest(Bundle values) {
        super(values);
    }
}
