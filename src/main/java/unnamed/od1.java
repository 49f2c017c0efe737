package unnamed;

public interface od1 {
    void onMethodCall(jd1 call, pd1 result);
}
