package unnamed;

/**
 * Kind 0 stores the event for its route in the scheduler's event store.
 */
public final class PersistEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final RouteInfo route;
    public final EventPayload payload;
    public final int kind;

    public PersistEventTask(EventScheduler scheduler, RouteInfo route, EventPayload payload, int kind) {
        this.scheduler = scheduler;
        this.route = route;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.eventsFor(route.backendName).add(payload);
    }
}
