package unnamed;

/**
 * The state a registry dispatcher guards with its StateLock.
 */
public final class RegistryState {
}
