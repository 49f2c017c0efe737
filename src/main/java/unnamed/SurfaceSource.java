package unnamed;

/**
 * Where a surface pool gets its surfaces.
 */
public interface SurfaceSource {
}
