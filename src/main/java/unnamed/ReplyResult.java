package unnamed;

/**
 * Sends the answer of one incoming call back through the messenger's reply.
 */
public final class ReplyResult implements MethodResult {
    public final MethodCodec codec;
    public final BinaryMessenger.Reply reply;

    public ReplyResult(MethodCodec codec, BinaryMessenger.Reply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public final void success(Object result) {
        reply.reply(codec.encodeSuccess(result));
    }

    /**
     * An empty reply tells the caller that the method is not implemented.
     */
    @Override
    public final void notImplemented() {
        reply.reply(null);
    }
}
