package dev.fluttercommunity.workmanager;

import android.util.Log;

import unnamed.TaskInput;
import unnamed.Worker;
import unnamed.WorkerParams;

/**
 * Stand-in for the workmanager plugin's worker, which runs the Dart callback in a background Flutter
 * engine (a host): it logs the task name and input and finishes; a task without a name fails.
 */
public final class BackgroundWorker extends Worker {
    public BackgroundWorker(WorkerParams params) {
        super(params);
    }

    @Override
    public boolean doWork() {
        var input = params.workSpec.data.input.values;
        var task = input.get(TaskInput.TASK_NAME);
        if (task == null) {
            Log.e("BackgroundWorker", "No task name in " + input);
            return false;
        }
        Log.i("BackgroundWorker", "Ran " + task + " with " + input.get(TaskInput.PAYLOAD));
        return true;
    }
}
