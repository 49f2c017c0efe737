package unnamed;

/**
 * Sends each event of a listened stream to the other side of its channel.
 */
public final class EventStreamSinkImpl implements EventStreamSink {
    public final EventChannel channel;

    public EventStreamSinkImpl(EventChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void success(Object event) {
        channel.messenger.send(channel.name, MethodCodec.PLAIN.encodeSuccess(event), null);
    }
}
