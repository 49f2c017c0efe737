/*
 * Credential query request carried as a single bundle.
 */
package unnamed;

import android.os.Bundle;

public final class CredentialQuery extends BundleParcelable {
    public CredentialQuery(Bundle values) {
        super(values);
    }
}
