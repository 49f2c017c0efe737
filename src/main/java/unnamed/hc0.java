package unnamed;

/**
 * Event channel: the other side's "listen" and "cancel" calls reach the stream handler set with a.
 */
public final class hc0 {
    public final ds0 messenger;
    public final String name;

    public hc0(ds0 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * A null handler detaches the channel.
     */
    public final void a(gc0 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            jd1 call = MethodCodec.PLAIN.decodeCall(message);
            switch (call.a) {
                case "listen" -> handler.onListen(call.b, new fc0(this));
                case "cancel" -> handler.onCancel(call.b);
                default -> {
                    reply.reply(null);
                    return;
                }
            }
            reply.reply(MethodCodec.PLAIN.encodeSuccess(null));
        });
    }
}
