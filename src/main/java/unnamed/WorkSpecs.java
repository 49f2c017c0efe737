/*
 * Builds a spec's WorkId key from its id and current generation.
 */
package unnamed;

public final class WorkSpecs {
    public static WorkId idOf(WorkSpec spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
