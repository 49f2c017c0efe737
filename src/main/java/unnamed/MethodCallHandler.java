/*
 * Handles one decoded method call and answers through the result it is given.
 */
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
