package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Flutter engine and its Dart side (a host): carries platform messages between
 * channel names and the handlers of either side, and lets a test or the example play Dart.
 */
public final class FlutterEngineHost implements FlutterMessenger {
    /**
     * What a Dart call yields when the platform answers not-implemented.
     */
    public static final Object NOT_IMPLEMENTED = "notImplemented";

    private final Map<String, Handler> platformHandlers = new HashMap<>();
    private final Map<String, Handler> dartHandlers = new HashMap<>();

    @Override
    public void send(String channel, Object message, Reply reply) {
        deliver(dartHandlers, channel, message, reply);
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        register(platformHandlers, channel, handler);
    }

    /**
     * Dart calls a platform method; onResult gets the result or NOT_IMPLEMENTED.
     */
    public void invokeMethod(String channel, MethodCodec codec, String method, Object arguments, Consumer<Object> onResult) {
        deliver(platformHandlers, channel, codec.encodeCall(new MethodCall(method, arguments)),
                reply -> onResult.accept(reply == null ? NOT_IMPLEMENTED : codec.decodeEnvelope(reply)));
    }

    /**
     * Dart listens on an event channel; onEvent gets each event.
     */
    public void listen(String channel, Consumer<Object> onEvent) {
        register(dartHandlers, channel, (message, reply) -> onEvent.accept(MethodCodec.PLAIN.decodeEnvelope(message)));
        invokeMethod(channel, MethodCodec.PLAIN, "listen", null, result -> {
        });
    }

    public void cancel(String channel) {
        register(dartHandlers, channel, null);
        invokeMethod(channel, MethodCodec.PLAIN, "cancel", null, result -> {
        });
    }

    private static void register(Map<String, Handler> handlers, String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * A channel without a handler answers with an empty reply.
     */
    private static void deliver(Map<String, Handler> handlers, String channel, Object message, Reply reply) {
        Reply answer = reply != null ? reply : r -> {
        };
        var handler = handlers.get(channel);
        if (handler == null) {
            answer.reply(null);
        } else {
            handler.onMessage(message, answer);
        }
    }
}
