package unnamed;

public interface nj {
}
