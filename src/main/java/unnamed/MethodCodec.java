package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Turns method calls and their results into channel messages and back. PLAIN passes the call
 * itself and wraps a result in a one-element list.
 */
public interface MethodCodec {
    MethodCodec PLAIN = new MethodCodec() {
    };

    default Object encodeCall(MethodCall call) {
        return call;
    }

    default MethodCall decodeCall(Object message) {
        return (MethodCall) message;
    }

    default Object encodeSuccess(Object result) {
        return Collections.singletonList(result);
    }

    default Object decodeEnvelope(Object envelope) {
        return ((List) envelope).get(0);
    }
}
