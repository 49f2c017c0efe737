/*
 * Creates client-side ApiMetadata with a fixed feature spec.
 */
package unnamed;

public final class ApiMetadataFactory {
    public static ApiMetadata create() {
        return new ApiMetadata(new FeatureSpec(-1, -1, 0, true), true);
    }
}
