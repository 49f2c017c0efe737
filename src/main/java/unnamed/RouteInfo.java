package unnamed;

/**
 * Where an event goes: the backend's name.
 */
public final class RouteInfo {
    public final String backendName;

    public RouteInfo(String backendName) {
        this.backendName = backendName;
    }
}
