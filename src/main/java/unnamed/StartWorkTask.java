package unnamed;

/**
 * Starts the token's work on the launcher's processor, through SwitchRunnable's case of this kind.
 */
public final class StartWorkTask implements Runnable {
    public final TaskDispatcher launcher;
    public final RunToken token;
    public final WorkExtras extras;
    public final int kind;

    public StartWorkTask(TaskDispatcher launcher, RunToken token, WorkExtras extras, int kind) {
        this.launcher = launcher;
        this.token = token;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        new SwitchRunnable(new ProcessorRef(launcher.primary), token, extras, kind).run();
    }
}
