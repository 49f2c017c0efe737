package unnamed;

/**
 * Options of a Dart task.
 */
public final class TaskOptions {
}
