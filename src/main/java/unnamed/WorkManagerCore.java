package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;

/**
 * The work runtime of the process: the work database, the executors, the processor that runs
 * work and the launcher that starts and stops it.
 */
public final class WorkManagerCore implements ExecutionListener {
    /**
     * The stop reason of cancelled work.
     */
    public static final int STOP_REASON_CANCELLED = 1;

    private static WorkManagerCore instance;

    public final WorkDatabase database = new WorkDatabase();
    public final TaskExecutorImpl executor = new TaskExecutorImpl();
    public final WorkConfig configuration = new WorkConfig();
    public final WorkProcessor processor;
    public final TaskDispatcher launcher;
    public final TaskDispatcher tokens = new TaskDispatcher(new TokenStore());
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WorkManagerCore(Context context) {
        processor = new WorkProcessor(context.getApplicationContext(), configuration, executor, database);
        processor.listeners.add(this);
        launcher = new TaskDispatcher(processor, executor);
    }

    public static synchronized WorkManagerCore getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerCore(context);
        }
        return instance;
    }

    /**
     * Starts the work through the launcher when it is due, if it is still enqueued then.
     */
    public void schedule(WorkSpec spec) {
        handler.postDelayed(() -> {
            if (spec.state == WorkState.ENQUEUED) {
                launcher.postTask(tokens.findEntry(WorkSpecs.idOf(spec)), null);
            }
        }, Math.max(0, spec.nextRunTime - System.currentTimeMillis()));
    }

    /**
     * Runs under the database's lock.
     */
    public void cancel(WorkSpec spec) {
        spec.state = WorkState.CANCELLED;
        var token = tokens.takeEntry(WorkSpecs.idOf(spec));
        if (token != null) {
            launcher.postWithPriority(token, STOP_REASON_CANCELLED);
        }
        release(spec);
    }

    @Override
    public void onExecuted(WorkId id, boolean needsReschedule) {
        tokens.takeEntry(id);
        database.runInTransaction(db -> {
            var spec = db.specs.get(id.workSpecId);
            if (spec != null && needsReschedule && spec.state == WorkState.ENQUEUED) {
                schedule(spec);
            } else if (spec != null && spec.state.isFinished()) {
                release(spec);
            }
            return null;
        });
    }

    /**
     * Once all that a waiting work runs after has finished, it starts if all succeeded and
     * otherwise ends as the first that did not.
     */
    private void release(WorkSpec finished) {
        next:
        for (var spec : database.specs.values()) {
            if (spec.state != WorkState.ENQUEUED || !spec.prerequisites.contains(finished.id)) {
                continue;
            }
            var outcome = WorkState.SUCCEEDED;
            for (var id : spec.prerequisites) {
                var state = database.specs.get(id).state;
                if (!state.isFinished()) {
                    continue next;
                }
                if (outcome == WorkState.SUCCEEDED) {
                    outcome = state;
                }
            }
            if (outcome == WorkState.SUCCEEDED) {
                spec.nextRunTime = System.currentTimeMillis() + spec.data.initialDelay;
                schedule(spec);
            } else {
                spec.state = outcome;
                release(spec);
            }
        }
    }
}
