/*
 * Credential save request carried as a single bundle.
 */
package unnamed;

import android.os.Bundle;

public final class CredentialSave extends BundleParcelable {
    public CredentialSave(Bundle values) {
        super(values);
    }
}
