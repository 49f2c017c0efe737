/*
 * Concrete WorkIdentifier; equality with other identifier types ignores the subclass.
 */
package unnamed;

public final class WorkId extends WorkIdentifier {
    public WorkId(String workSpecId, int generation) {
        super(workSpecId, generation);
    }
}
