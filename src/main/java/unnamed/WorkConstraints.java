/*
 * Holds four immutable requirement flags. The constructor takes them in field order: battery not
 * low, charging, device idle, storage not low. WorkMapping's default sets all four false.
 */
package unnamed;

public final class WorkConstraints {
    public final boolean requiresBatteryNotLow;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresStorageNotLow;

    public WorkConstraints(boolean batteryNotLow, boolean charging, boolean deviceIdle, boolean storageNotLow) {
        this.requiresBatteryNotLow = batteryNotLow;
        this.requiresCharging = charging;
        this.requiresDeviceIdle = deviceIdle;
        this.requiresStorageNotLow = storageNotLow;
    }
}
