package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TaskInput {
    public static final String TASK_NAME = "taskName";
    public static final String UNIQUE_NAME = "uniqueName";
    public static final String PAYLOAD = "payload";

    /**
     * The worker's input: the task name, the unique name and the Dart input.
     */
    public static WorkData build(String taskName, Map payload, TaskOptions options, String uniqueName) {
        var values = new HashMap<String, Object>();
        values.put(TASK_NAME, taskName);
        values.put(UNIQUE_NAME, uniqueName);
        values.put(PAYLOAD, payload);
        return new WorkData(values);
    }
}
