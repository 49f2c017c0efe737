/*
 * Tracks running workers and their start tokens in two maps keyed by spec id, guarded by one lock.
 * Stopping work takes the worker out of both maps and then interrupts it. stopWork holds the lock
 * only while removing, so the interrupt runs outside it. getWorker and removeWorker take no lock
 * themselves, so a caller that needs consistency must hold lock around them, as stopWork does.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Runs work: one worker per work spec id, with the start tokens that asked for it.
 */
public final class WorkProcessor {
    public static final String TAG = "Processor";

    public final Context context;
    public final WorkConfig config;
    public final TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;
    public final Object lock = new Object();
    /**
     * Keyed by workSpecId alone, so every generation of one spec shares a single slot.
     */
    public final HashMap<String, WorkerWrapper> runningWorkers = new HashMap<>();
    public final HashMap<String, Set<StartToken>> workRuns = new HashMap<>();
    /**
     * WorkManagerCore registers itself here to hear about executed work.
     */
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();

    public WorkProcessor(Context context, WorkConfig config, TaskExecutor taskExecutor, WorkDatabase workDatabase) {
        this.context = context;
        this.config = config;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
    }

    public WorkerWrapper getWorker(String workSpecId) {
        return runningWorkers.get(workSpecId);
    }

    /**
     * Drops the worker together with its start tokens.
     */
    public WorkerWrapper removeWorker(String workSpecId) {
        workRuns.remove(workSpecId);
        return runningWorkers.remove(workSpecId);
    }

    /**
     * Only the token's spec id selects the worker, so its generation plays no part in which worker
     * stops.
     */
    public void stopWork(StartToken token, int reason) {
        WorkerWrapper worker;
        synchronized (lock) {
            worker = removeWorker(token.id.workSpecId);
        }
        // A null worker means nothing was registered for that id, and the call then does nothing.
        if (worker != null) {
            WorkLog.get().debug(TAG, "Stopping " + token.id + ", reason " + reason);
            // interrupt only records the reason. WorkerWrapper.run checks it before starting the
            // worker, so a worker already inside doWork runs on.
            worker.interrupt(reason);
        }
    }
}
