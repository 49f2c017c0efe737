package unnamed;

/**
 * Method channel: decodes incoming calls on its name for the handler set with b.
 */
public class qd1 {
    public final ds0 messenger;
    public final String name;
    public final MethodCodec codec;

    public qd1(ds0 messenger, String name) {
        this(messenger, name, MethodCodec.PLAIN);
    }

    public qd1(ds0 messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * A null handler detaches the channel.
     */
    public final void b(od1 handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeCall(message), new nd1(codec, reply)));
    }
}
