package unnamed;

public interface tk {
}
