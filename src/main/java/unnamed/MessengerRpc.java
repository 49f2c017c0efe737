/*
 * Sends bundles to a remote Messenger and pairs replies with requests strictly in arrival order:
 * each send queues a completion source, and each reply completes the oldest source still waiting.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayDeque;

/**
 * Sends RPC bundles to the messaging service's Messenger; each reply completes the oldest waiting
 * task.
 */
public final class MessengerRpc {
    public final Messenger service;
    private final ArrayDeque<CompletionSource> waiting = new ArrayDeque<>();
    /**
     * Replies are handled on the main thread; a reply that arrives while nothing is waiting is
     * dropped.
     */
    private final Messenger replies = new Messenger(new Handler(Looper.getMainLooper(), message -> {
        CompletionSource source;
        synchronized (waiting) {
            source = waiting.poll();
        }
        if (source != null) {
            source.setResult(message.getData());
        }
        return true;
    }));

    public MessengerRpc(Messenger service) {
        this.service = service;
    }

    public PendingTask send(Bundle bundle) {
        var source = new CompletionSource();
        var message = Message.obtain();
        message.setData(bundle);
        message.replyTo = replies;
        // The source is queued before the message is sent, so a fast reply cannot arrive before a
        // source is waiting for it.
        synchronized (waiting) {
            waiting.add(source);
        }
        try {
            service.send(message);
        } catch (RemoteException e) {
            // When the send fails, the source is taken off the queue; left there, it would take
            // the next reply, and every later reply would be paired with the wrong request.
            synchronized (waiting) {
                waiting.remove(source);
            }
            source.fail(e);
        }
        return source.task;
    }
}
