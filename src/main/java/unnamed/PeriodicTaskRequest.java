package unnamed;

import java.util.Map;

/**
 * A periodic Dart task as the workmanager plugin hands it over; durations in seconds.
 */
public final class PeriodicTaskRequest {
    public String uniqueName;
    public String taskName;
    public Map inputData;
    public TaskOptions options;
    public long frequencySeconds;
    public Long flexIntervalSeconds;
    public Long initialDelay;
    public TaskConstraints constraints;
    public BackoffSettings backoffPolicy;
    public String tag;
    public PeriodicTaskReplacePolicy existingWorkPolicy;
}
