/*
 * Codec that turns calls and results into JSON text with org.json and parses them back; malformed
 * JSON is reported as IllegalArgumentException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method calls as JSON text {"method": ..., "args": ...}; a result as the JSON array [result].
 */
public final class JsonMethodCodec implements MethodCodec {
    @Override
    public Object encodeCall(MethodCall call) {
        try {
            // JSONObject.wrap turns maps, collections and arrays into JSON values and returns null
            // for anything it cannot wrap; putting a null value removes the key, so args may be
            // missing from the text.
            return new JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public MethodCall decodeCall(Object message) {
        try {
            var json = new JSONObject((String) message);
            var args = json.opt("args");
            // A missing args key gives null from opt and an explicit JSON null gives
            // JSONObject.NULL; both become null arguments, while a missing method key throws.
            return new MethodCall(json.getString("method"), args == JSONObject.NULL ? null : args);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call: " + message, e);
        }
    }

    @Override
    public Object encodeSuccess(Object result) {
        // Example: the result "ok" encodes to the text ["ok"].
        return new JSONArray().put(JSONObject.wrap(result)).toString();
    }

    @Override
    public Object decodeEnvelope(Object envelope) {
        try {
            // Example: the text [5] decodes to 5; for the empty array [], get(0) throws
            // JSONException, which is reported as an invalid envelope.
            return new JSONArray((String) envelope).get(0);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid envelope: " + envelope, e);
        }
    }
}
