package unnamed;

/**
 * An output's targets, as TargetNames bits.
 */
public final class OutputSpec {
    public final int targets;

    public OutputSpec(int targets) {
        this.targets = targets;
    }
}
