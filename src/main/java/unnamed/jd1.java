package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * A method call: {@code a} is the method name, {@code b} the arguments.
 */
public final class jd1 {
    public final String a;
    public final Object b;

    public jd1(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /**
     * The named argument, or null without arguments; arguments that are not a map throw
     * ClassCastException.
     */
    public final Object a(String key) {
        if (b == null) {
            return null;
        }
        if (b instanceof JSONObject) {
            return ((JSONObject) b).opt(key);
        }
        return ((Map) b).get(key);
    }
}
