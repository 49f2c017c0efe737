package unnamed;

/**
 * Extras handed to started work; RESULT_CONTINUATION yields a finished task's result.
 */
public final class WorkExtras {
    public static final TaskContinuation RESULT_CONTINUATION = PendingTask::getResult;
}
