package unnamed;

public interface gp0 {
}
