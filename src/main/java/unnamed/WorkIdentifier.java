/*
 * Pairs a spec id with a generation as a map key. equals, hashCode and toString are final and read
 * only those two fields, so a WorkId and a plain WorkIdentifier with the same pair are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * A work spec's id with its generation.
 */
public class WorkIdentifier {
    public final String workSpecId;
    public final int generation;

    public WorkIdentifier(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof WorkIdentifier && ((WorkIdentifier) o).workSpecId.equals(workSpecId)
                && ((WorkIdentifier) o).generation == generation;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, as TokenStore's map lookups require.
        return Objects.hash(workSpecId, generation);
    }

    @Override
    public final String toString() {
        return "WorkId(" + workSpecId + ", generation=" + generation + ")";
    }
}
