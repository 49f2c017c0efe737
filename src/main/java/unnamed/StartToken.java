package unnamed;

/**
 * Asks for one run of the work with this id.
 */
public class StartToken {
    public final WorkId id;

    public StartToken(WorkId id) {
        this.id = id;
    }
}
