package unnamed;

/**
 * Told when an event is scheduled.
 */
public interface ScheduleCallback {
}
