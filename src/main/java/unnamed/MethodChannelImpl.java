package unnamed;

/**
 * The method channel under the name the text-input dispatcher uses.
 */
public final class MethodChannelImpl extends MethodChannel {
    public MethodChannelImpl(FlutterMessenger messenger, String name, MethodCodec codec) {
        super(messenger, name, codec);
    }

    public void setHandler(MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
