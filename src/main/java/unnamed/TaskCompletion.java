package unnamed;

/**
 * The completion source under the name the messaging tasks use.
 */
public final class TaskCompletion extends CompletionSource {
}
