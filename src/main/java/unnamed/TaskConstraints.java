package unnamed;

/**
 * The constraints a Dart task asks for; null means false.
 */
public final class TaskConstraints {
    public Boolean requiresBatteryNotLow;
    public Boolean requiresCharging;
    public Boolean requiresDeviceIdle;
    public Boolean requiresStorageNotLow;
}
