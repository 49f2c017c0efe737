package unnamed;

/**
 * Sends each event of a listened stream to the other side of its channel.
 */
public final class fc0 implements ec0 {
    public final hc0 channel;

    public fc0(hc0 channel) {
        this.channel = channel;
    }

    @Override
    public final void success(Object event) {
        channel.messenger.send(channel.name, MethodCodec.PLAIN.encodeSuccess(event), null);
    }
}
