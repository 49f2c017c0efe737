package unnamed;

/**
 * Marks the handlers of task results.
 */
public interface ResultHandler {
}
