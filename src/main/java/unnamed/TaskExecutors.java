package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
