package unnamed;

public interface ClientSpec {
    /**
     * The lowest Play services version the client works with.
     */
    int minVersion();
}
