package unnamed;

/**
 * Told when an event is scheduled: null on success, else the failure.
 */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
