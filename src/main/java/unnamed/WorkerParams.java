/*
 * Carries flags fixed at construction, plus runtime references that callers assign afterwards.
 * WorkerWrapper reads workSpec and workDatabase from it and passes the whole object to the worker
 * constructor.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * What a worker runs with.
 */
public final class WorkerParams {
    public final int flags;
    public WorkConfig config;
    public TaskExecutor taskExecutor;
    public WorkProcessor processor;
    public WorkDatabase workDatabase;
    public WorkSpec workSpec;
    public List<String> tags;
    public Context appContext;

    public WorkerParams(int flags) {
        this.flags = flags;
    }
}
