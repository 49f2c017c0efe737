/*
 * Drives message receiving, token deletion and the Cloud Messaging RPC path under Robolectric.
 * Helpers build Bundles, set the foreground state through the shadow ActivityManager, install a
 * Play services package entry, and wire a FirebaseMessaging instance to local service objects. The
 * message tests touch static state (FlutterFirebaseMessagingBackgroundService.queue,
 * MessageStore.getInstance() and MessageEventBus.instance), so they clear or reset it before
 * asserting. Outcomes are read from TaskCompletion and CompletionSource tasks, from stored tokens
 * and from the objects the requests carry.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Set again before each test, because Robolectric gives each test a fresh application.
     */
    Application context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes alternating keys and values. An odd count throws ArrayIndexOutOfBoundsException at the
     * last key, and a repeated key keeps its last value.
     */
    static Bundle bundle(String... keysAndValues) {
        var bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /**
     * The assertion in finally runs even when run() throws, so every received message, including
     * one that fails, must finish the broadcast's PendingResult. If it did not, the assertion
     * error would replace the original exception.
     */
    void receive(IncomingMessage message) {
        var pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        try {
            new SwitchRunnable(message, context, pending, 15).run();
        } finally {
            assertTrue(shadowOf(pending).getFuture().isDone());
        }
    }

    void foreground(boolean foreground) {
        // The shadow ActivityManager then reports just this process, with either foreground or
        // cached importance.
        var process = new ActivityManager.RunningAppProcessInfo("app.oihome", Process.myPid(), null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
    }

    @Test
    public void incomingMessagesAreStoredAndDispatched() {
        // The queue is static, so it is cleared to keep entries from earlier tests out of the
        // counts.
        FlutterFirebaseMessagingBackgroundService.queue.clear();
        foreground(false);
        // m1 carries a notification title and must be stored; m2 has none and must not be. m1 has
        // original priority "normal" alongside "high" and is expected to queue as not high
        // priority, while m2 queues as high.
        receive(new IncomingMessage(bundle("google.message_id", "m1", "gcm.n.title", "Hi",
                "google.original_priority", "normal", "google.priority", "high")));
        receive(new IncomingMessage(bundle("google.message_id", "m2", "google.priority", "high")));
        assertEquals("Hi", MessageStore.getInstance().getMessage("m1").getNotification().getString("title"));
        assertNull(MessageStore.getInstance().getMessage("m2"));
        var queued = FlutterFirebaseMessagingBackgroundService.queue;
        assertEquals(List.of(false, true), queued.stream().map(FlutterFirebaseMessagingBackgroundService.Work::highPriority).toList());
        assertNotNull(queued.get(1).intent().getByteArrayExtra("notification"));

        foreground(true);
        var posted = new ArrayList<IncomingMessage>();
        var message = new IncomingMessage(bundle("google.message_id", "m3"));
        // With the bus cleared, the first foreground receive creates a new bus before the observer
        // exists, so only the second receive is posted. Neither foreground receive adds to the
        // background queue, which stays at 2.
        MessageEventBus.instance = null;
        receive(message);
        MessageEventBus.instance.observers.add(posted::add);
        receive(message);
        assertEquals(List.of(message), posted);
        assertEquals(2, queued.size());
        // A null bundle throws NullPointerException, yet receive()'s finally still requires the
        // broadcast to be finished.
        assertThrows(NullPointerException.class, () -> receive(new IncomingMessage(null)));
    }

    @Test
    public void messagingServiceHandlesTheIntentThenCompletes() {
        var received = new ArrayList<String>();
        var service = new FirebaseMessagingService() {
            @Override
            public void onNewToken(String token) {
                received.add(token);
            }
        };
        var completion = new TaskCompletion();
        // Case 12 passes the NEW_TOKEN intent's token extra to onNewToken and completes the task
        // successfully. An unknown action throws IllegalArgumentException but must still complete
        // its task.
        new SwitchRunnable(service, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"), completion, 12).run();
        assertEquals(List.of("t1"), received);
        assertTrue(completion.task.isSuccessful());
        var failing = new TaskCompletion();
        assertThrows(IllegalArgumentException.class,
                () -> new SwitchRunnable(service, new Intent("other"), failing, 12).run());
        assertTrue(failing.task.isComplete());
    }

    /**
     * Makes the package manager report the Play services package at the given version, which the
     * token tests vary.
     */
    void installPlayServices(int versionCode) {
        var info = new PackageInfo();
        info.packageName = AppMetadata.GMS_PACKAGE;
        info.versionCode = versionCode;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * Builds a new app and client stack on each call, then seeds the token store with "token"
     * under scope "*" so deleteToken has something to remove.
     */
    FirebaseMessaging messaging(String appId, String senderId) {
        var app = new AppHandle(context, new FirebaseOptions(appId, senderId));
        var rpcClient = new RpcClient(app, new CloudMessagingRpc(context), new MessagingServiceStandIn());
        var messaging = new FirebaseMessaging(app, new MessagingRpc(new AppMetadata(context),
                new TokenProviderImpl(new InstallationsServer(), app), rpcClient));
        FirebaseMessaging.getStore(context).saveToken("*", AppMetadata.getId(app), "token");
        return messaging;
    }

    /**
     * The two assertions tie the outcome together: the task succeeds exactly when the stored token
     * is gone and the instance is marked invalidated.
     */
    boolean deleteToken(FirebaseMessaging messaging) {
        var completion = new TaskCompletion();
        new SwitchRunnable(messaging, completion, new TokenHolder("token"), 14).run();
        var id = AppMetadata.getId(messaging.app);
        var ok = completion.task.isSuccessful();
        assertEquals(ok, FirebaseMessaging.getStore(context).getToken("*", id) == null);
        assertEquals(ok, messaging.lastTokenInvalidated);
        return ok;
    }

    @Test
    public void deletingTheTokenTakesThePathTheServicesVersionAllows() {
        // Trace: with no Play services package the delete fails. At version 261200000 an app id
        // with a project number succeeds and records "token" as lastToken. An empty app id with
        // sender 42 fails at that version but succeeds after version 1 is installed. An app id
        // with an empty project field fails.
        assertFalse(deleteToken(messaging("1:42:android:ab", null)));
        installPlayServices(261200000);
        var messaging = messaging("1:42:android:ab", null);
        assertTrue(deleteToken(messaging));
        assertEquals("token", messaging.lastToken);
        assertFalse(deleteToken(messaging("", "42")));
        installPlayServices(1);
        assertTrue(deleteToken(messaging("", "42")));
        assertFalse(deleteToken(messaging("1::android:ab", null)));
    }

    @Test
    public void cloudMessagingCallsAreAnsweredThroughTheCallbackBinder() throws Exception {
        var service = new CloudMessagingClientImpl(new MessagingServiceStandIn());
        var request = new MessagingRequest(bundle("sender", "42"));
        var registered = new CompletionSource();
        // Case 20 must stamp the request with the installed versionCode, and the reply's
        // registration_id must start with the sender "42" and a colon.
        new TaskDispatcher(request, new CloudMessagingRpc(context), 20).accept(service, registered);
        assertEquals(context.getPackageManager().getPackageInfo("app.oihome", 0).versionCode, request.versionCode);
        assertTrue(((Bundle) registered.task.getResult()).getString("registration_id").startsWith("42:"));

        var acked = new CompletionSource();
        // Case 19 acknowledges a message and echoes m9 as "ack"; without a message id the task
        // fails with a StatusException whose status code is 13.
        new TaskDispatcher(new MessagingPayload(bundle("google.message_id", "m9")), new CloudMessagingRpc(context), 19)
                .accept(service, acked);
        assertEquals("m9", ((Bundle) acked.task.getResult()).getString("ack"));
        var refused = new CompletionSource();
        new TaskDispatcher(new MessagingPayload(new Bundle()), new CloudMessagingRpc(context), 19).accept(service, refused);
        assertEquals(13, ((StatusException) refused.task.getException()).status.statusCode);
    }

    @Test
    public void aReplyAskingForTheMessengerResendsTheOriginal() throws Exception {
        var original = bundle("sender", "7", "delete", "1");
        // Case 9 wraps a reply task. A reply without "google.messenger", and any failed task, is
        // returned as the same task object.
        var resend = new TaskDispatcher(original, new MessengerRpc(new MessagingServiceStandIn().messenger()), 9);
        var plain = new CompletionSource();
        plain.setResult(bundle("registration_id", "x"));
        assertSame(plain.task, resend.then(plain.task));
        var failed = new CompletionSource();
        failed.fail(new RemoteException());
        assertSame(failed.task, resend.then(failed.task));

        var asks = new CompletionSource();
        asks.setResult(bundle("google.messenger", "1"));
        // A reply asking for the messenger yields a new PendingTask. It resolves only after the
        // main looper runs, to a bundle whose "unregistered" is the original sender "7".
        var again = (PendingTask) resend.then(asks.task);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ((Bundle) again.getResult()).getString("unregistered"));
    }

    @Test
    public void messengerBindersAreWrappedByDescriptor() throws Exception {
        // The wrapper is chosen by the binder's interface descriptor: a Messenger binder fills
        // primary, the IMessengerCompat descriptor fills secondary with the same binder, and an
        // unknown binder throws RemoteException.
        var messenger = new TaskDispatcher(new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        assertTrue(messenger.primary instanceof Messenger);
        var compat = new Binder();
        compat.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        assertSame(compat, ((CompatMessengerBinder) new TaskDispatcher(compat).secondary).binder);
        assertThrows(RemoteException.class, () -> new TaskDispatcher(new Binder()));
    }

    @Test
    public void eventsAreDecoratedAndStoredForRegisteredBackends() {
        var scheduler = new EventScheduler();
        scheduler.backendRegistry.put("cct", new DecoratingBackend());
        var results = new ArrayList<Exception>();
        // An event routed to the registered "cct" backend reports a null exception. It is stored
        // with its own metadata plus sdk "35" added by the decorating backend.
        new SwitchRunnable(scheduler, new RouteInfo("cct"), results::add, new EventPayload("open", Map.of("k", "v"))).run();
        // A route to an unregistered backend reports IllegalArgumentException and stores nothing,
        // leaving one store entry.
        new SwitchRunnable(scheduler, new RouteInfo("missing"), results::add, new EventPayload("lost", Map.of())).run();
        assertNull(results.get(0));
        assertTrue(results.get(1) instanceof IllegalArgumentException);
        var stored = scheduler.eventStore.get("cct").get(0);
        assertEquals("v", stored.metadata.get("k"));
        assertEquals("35", stored.metadata.get("sdk"));
        assertEquals(1, scheduler.eventStore.size());

        var asked = new int[1];
        InstanceProvider sources = () -> {
            asked[0]++;
            return new ServiceSource() {
            };
        };
        // The provider is expected to ask the InstanceProvider anew on each provide() and bind the
        // module's context, so two calls give two distinct bindings and asked reaches 2.
        var provider = new TaskDispatcher(sources, new ContextModule(new ContextHolder(context)), 2);
        var binding = (ServiceBinding) provider.provide();
        assertSame(context, binding.context);
        assertFalse(binding == provider.provide());
        assertEquals(2, asked[0]);
    }
}
