package unnamed;

/**
 * Where a service comes from.
 */
public interface ServiceSource {
}
