package unnamed;

/**
 * The identity API's client, which its callback binders answer for.
 */
public final class IdentityApiClient {
}
