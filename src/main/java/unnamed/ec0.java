package unnamed;

public interface ec0 {
    void success(Object event);
}
