package unnamed;

import java.util.Map;

/**
 * A one-off Dart task as the workmanager plugin hands it over; delays in seconds.
 */
public final class OneOffTaskRequest {
    public String uniqueName;
    public String taskName;
    public Map inputData;
    public TaskOptions options;
    public Long initialDelay;
    public TaskConstraints constraints;
    public BackoffSettings backoffPolicy;
    public String tag;
    public TaskReplacePolicy existingWorkPolicy;
    public Boolean isExpedited;
    public TaskQuotaPolicy outOfQuotaPolicy;
}
