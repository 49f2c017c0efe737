package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * A method call: the method name and its arguments.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The named argument, or null without arguments; arguments that are not a map throw
     * ClassCastException.
     */
    public final Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof JSONObject) {
            return ((JSONObject) arguments).opt(key);
        }
        return ((Map) arguments).get(key);
    }
}
