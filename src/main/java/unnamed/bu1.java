package unnamed;

public interface bu1 {
}
