package unnamed;

public final class fb2 {
}
