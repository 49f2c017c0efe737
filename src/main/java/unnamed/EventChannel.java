package unnamed;

/**
 * Event channel: the other side's "listen" and "cancel" calls reach the stream handler set with
 * setStreamHandler.
 */
public final class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * A null handler detaches the channel.
     */
    public final void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = MethodCodec.PLAIN.decodeCall(message);
            switch (call.method) {
                case "listen" -> handler.onListen(call.arguments, new EventStreamSinkImpl(this));
                case "cancel" -> handler.onCancel(call.arguments);
                default -> {
                    reply.reply(null);
                    return;
                }
            }
            reply.reply(MethodCodec.PLAIN.encodeSuccess(null));
        });
    }
}
