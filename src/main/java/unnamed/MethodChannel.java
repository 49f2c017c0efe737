package unnamed;

/**
 * Method channel: decodes incoming calls on its name for the handler set with setMethodCallHandler.
 */
public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, MethodCodec.PLAIN);
    }

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * A null handler detaches the channel.
     */
    public final void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeCall(message), new ReplyResult(codec, reply)));
    }
}
