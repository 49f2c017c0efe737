/*
 * Exercises under Robolectric a set of small callback objects, mostly built as SwitchRunnable or
 * TaskDispatcher instances paired with different integers and argument types. Each object is
 * checked only through effects the test can observe: lists filled by listeners, flags on the
 * passed objects, latches, log entries and future states. Each test method builds its own objects
 * and shares only the application context, so nothing carries over between methods. Several checks
 * depend on order, because entries appended to one shared list are later read back by index.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cloudwebrtc.webrtc.GetUserMediaImpl;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLog;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Robolectric's application context, used below for the font config, the content resolver and
     * the shared-file reader.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cameraSurfaceCallbacks() {
        var processor = new GlProcessor(DirectExecutors.INSTANCE);
        var outputs = new TaskDispatcher(new ProcessorRef(processor), new OutputSpec(2), 0);
        var kept = new ProcessorOutput();
        // An output that arrives before released is set is kept in processor.outputs; once
        // released is true, a later output is expected to be closed instead of stored, which the
        // next two asserts check.
        outputs.onSuccess(kept);
        processor.released.set(true);
        var late = new ProcessorOutput();
        outputs.onSuccess(late);
        assertEquals(List.of(kept), new ArrayList<>(processor.outputs));
        assertTrue(late.closed);
        // Two cancelled requests, the first with OutputSpec 2 and the second with OutputSpec 3,
        // are expected to log under the SurfaceProcessorNode tag at the Android log priorities 3
        // (DEBUG) and then 6 (ERROR).
        outputs.onFailure(new CancellationException());
        new TaskDispatcher(new ProcessorRef(processor), new OutputSpec(3), 0).onFailure(new CancellationException());
        assertEquals(List.of(3, 6), ShadowLog.getLogsForTag("SurfaceProcessorNode").stream().map(log -> log.type).toList());

        // With 1, success completes completer.future, a plain RuntimeException comes back as
        // IllegalStateException, and a RequestCancelledException cancels the ResultFuture passed
        // as the first argument.
        var completer = new FutureCompleter();
        var future = new ResultFuture();
        new TaskDispatcher(future, completer, 1).onSuccess(null);
        assertTrue(completer.future.isDone());
        assertThrows(IllegalStateException.class, () -> new TaskDispatcher(future, completer, 1).onFailure(new RuntimeException()));
        new TaskDispatcher(future, new FutureCompleter(), 1).onFailure(new RequestCancelledException("gone"));
        assertTrue(future.isCancelled());

        // With 2 and a SurfaceResultListener, success reports code 0 and cancellation reports code
        // 1, giving results = [0, 1]; any other failure is expected to throw IllegalStateException
        // and add nothing.
        var results = new ArrayList<Integer>();
        var surfaces = new TaskDispatcher(null, (SurfaceResultListener) result -> results.add(result.code), 2);
        surfaces.onSuccess(null);
        surfaces.onFailure(new RequestCancelledException("gone"));
        assertThrows(IllegalStateException.class, () -> surfaces.onFailure(new RuntimeException()));
        assertEquals(List.of(0, 1), results);
    }

    /**
     * Single-thread pool with an unbounded queue and a one-second keep-alive; the font test checks
     * that the runnable shuts it down.
     */
    static ThreadPoolExecutor executor() {
        return new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Test
    public void emojiFontWithoutProviderFails() {
        // With only the bare application context behind FontConfig, the load is expected to fail
        // with a message containing "not available", and the executor must be shut down even on
        // this failure path.
        var failures = new ArrayList<Throwable>();
        var executor = executor();
        new SwitchRunnable(new FontConfig(context), new LoadResultCallback() {
            @Override
            public void onLoaded(byte[] font) {
            }

            @Override
            public void onFailed(Throwable error) {
                failures.add(error);
            }
        }, executor, 11).run();
        assertTrue(failures.get(0).getMessage().contains("not available"));
        assertTrue(executor.isShutdown());
    }

    @Test
    public void renderersMediaAndParserCallbacks() {
        // Cases 9 and 10 on the same renderer each count the latch down once, so the count must go
        // from 2 to 0.
        var renderer = new EglRenderer();
        var latch = new CountDownLatch(2);
        new SwitchRunnable(renderer, latch, null, 9).run();
        new SwitchRunnable(renderer, latch, null, 10).run();
        assertEquals(0, latch.getCount());
        // Case 21 hands the frame's buffer and the frame itself to the file renderer, which is
        // expected to release the frame.
        var file = new VideoFileRenderer();
        var frame = new VideoFrame(() -> { });
        new SwitchRunnable(file, frame.buffer, frame, 21).run();
        assertTrue(frame.released);
        var media = new GetUserMediaImpl();
        // Case 16 with -1 is expected to record exactly one refusal on the media object.
        new SwitchRunnable(media, -1, null, 16).run();
        assertEquals(1, media.refused);
        var metadata = new Metadata();
        var parser = new ExternalParser(Map.of(Pattern.compile("Title: (.*)"), "title"));
        // Only the line "Title: Oi" matches the pattern, and its first group "Oi" must be stored
        // under the mapped key "title".
        new SwitchRunnable(parser, new ByteArrayInputStream("x\nTitle: Oi\n".getBytes()), metadata, 13).run();
        assertEquals("Oi", metadata.get("title"));
    }

    @Test
    public void failedCallMovesTheMachineOnlyForTheCurrentCall() {
        var machine = new CallStateMachine();
        var call = new Call();
        machine.current = new ActiveCall(call);
        var error = new IllegalStateException("busy");
        // A failure for a Call that is not the machine's current one must leave the state at
        // "idle".
        new SwitchRunnable(new CallSession(machine), new Call(), new CallFailure(error), 18).run();
        assertEquals("idle", machine.state);
        // Failing the current call clears current, sets the state to "failed" and stores the very
        // same error object.
        new SwitchRunnable(new CallSession(machine), call, new CallFailure(error), 18).run();
        assertNull(machine.current);
        assertEquals("failed", machine.state);
        assertSame(error, machine.lastError);
    }

    @Test
    public void sharedFilesAreReadUpToTheirLimits() {
        var resolver = shadowOf(context.getContentResolver());
        var uris = new ArrayList<Uri>();
        // Sizes in MiB: shifting left by 20 multiplies by 1,048,576, so 20 gives 20,971,520 bytes
        // and 0 gives an empty stream. Eleven URIs, f0 to f10, are registered.
        int[] mebibytes = {20, 12, 5, 0, 0, 0, 0, 0, 0, 0, 1};
        for (int i = 0; i < mebibytes.length; i++) {
            var uri = Uri.parse("content://files/f" + i);
            uris.add(uri);
            resolver.registerInputStream(uri, new ByteArrayInputStream(new byte[mebibytes[i] << 20]));
        }
        // The cursor gives f0 the display name big.mov; the other URIs have no cursor, and the
        // expected names show that their last path segment is used instead.
        var named = new RoboCursor();
        named.setColumnNames(List.of("_display_name"));
        named.setResults(new Object[][]{{"big.mov"}});
        resolver.setCursor(uris.get(0), named);
        // Index 3 becomes a URI with no path segment, which is expected to be named "shared";
        // index 4 throws SecurityException when it is opened.
        uris.set(3, Uri.parse("content://files"));
        resolver.registerInputStream(uris.get(3), new ByteArrayInputStream(new byte[1]));
        resolver.registerInputStreamSupplier(uris.get(4), () -> {
            throw new SecurityException("denied");
        });

        var delivered = new ArrayList<Object>();
        var reader = new SharedFileReader(context, new Handler(Looper.getMainLooper()),
                (id, files, skipped) -> delivered.addAll(List.of(id, files, skipped)));
        // The result is posted through the main-looper handler, so the looper must be idled before
        // delivered is read.
        new SwitchRunnable(uris, reader, "share-1", 19).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Eight of the eleven files arrive: f1 (12 MiB), f4 (denied) and f10 (1 MiB) are missing,
        // files.get(1) is f2 with its full 5 MiB, and the skipped argument is true.
        var files = (List<Map>) delivered.get(1);
        assertEquals(List.of("big.mov", "f2", "shared", "f5", "f6", "f7", "f8", "f9"),
                files.stream().map(f -> f.get("name")).toList());
        assertEquals(5 << 20, ((byte[]) files.get(1).get("bytes")).length);
        assertEquals(List.of("share-1", files, true), delivered);
    }

    @Test
    public void smallCallbacks() {
        var heard = new ArrayList<Object>();
        var pending = new PendingListResult(new PendingListResult.Callback() {
            @Override
            public void onSuccess(List list) {
                heard.add(list);
            }

            @Override
            public void onError(Throwable error) {
                heard.add(error);
            }
        });
        var error = new RuntimeException();
        // A non-null first argument routes to onError and a null one delivers the list to
        // onSuccess, so heard becomes [error, [1]].
        new SwitchRunnable(error, pending, List.of(1), 0).run();
        new SwitchRunnable(null, pending, List.of(1), 0).run();
        assertEquals(List.of(error, List.of(1)), heard);

        var item = new SourceItem() {
        };
        var sink = new EventSink() {
            @Override
            public void handlePrimary(SourceWrapper source, PrimaryPayload payload) {
                heard.add(source.item);
            }

            @Override
            public void handleSecondary(SourceWrapper source, SecondaryPayload payload) {
                heard.add(payload);
            }
        };
        SecondaryPayload secondary = new SecondaryPayload() {
        };
        // Case 1 calls handlePrimary, putting the item at heard[2]; case 2 calls handleSecondary,
        // putting the payload at heard[3].
        new SwitchRunnable(sink, null, item, null, 1).run();
        new SwitchRunnable(sink, null, item, secondary, 2).run();
        assertEquals(List.of(item, secondary), heard.subList(2, 4));

        var host = new ListenerHost();
        Listener listener = new Listener() {
        };
        // Two entries share the name "b". Case 3 must add the listener to host exactly once, and
        // the "a" entry, whose host is null, must not throw.
        var entries = new ArrayList<>(List.of(new NamedEntry("a", null), new NamedEntry("b", host), new NamedEntry("b", new ListenerHost())));
        new SwitchRunnable(entries, listener, "b", 3).run();
        new SwitchRunnable(entries, listener, "a", 3).run();
        assertEquals(List.of(listener), host.listeners);

        var primary = new PrimaryDispatcher(request -> {
            throw new IllegalArgumentException();
        });
        // With active set, case 5 runs the first Runnable, which puts "on" at heard[4].
        var branch = new SwitchRunnable(primary, (Runnable) () -> heard.add("on"), (Runnable) () -> heard.add("off"), 5);
        primary.active = true;
        branch.run();
        assertEquals("on", heard.get(4));
        // The primary handler's IllegalArgumentException must complete the Completer
        // exceptionally. The secondary handler's AssertionError, by contrast, must escape run()
        // and leave its Completer untouched.
        var failed = new Completer();
        new SwitchRunnable(primary, new DispatchRequest() {
        }, failed).run();
        assertTrue(failed.future.isCompletedExceptionally());
        var secondaryDispatcher = new SecondaryDispatcher(request -> {
            throw new AssertionError();
        });
        var untouched = new Completer();
        assertThrows(AssertionError.class, () -> new SwitchRunnable(secondaryDispatcher, null, untouched).run());
        assertFalse(untouched.future.isDone());
        var done = new Completer();
        // A handler that returns normally must complete the future without an exception.
        new SwitchRunnable(new SecondaryDispatcher(request -> { }), null, done).run();
        assertTrue(done.future.isDone() && !done.future.isCompletedExceptionally());

        // Case 20 passes the map entry to the handler, and the entry lands at heard[5].
        new SwitchRunnable((EntryHandler) (context, entry) -> heard.add(entry), null, Map.entry("k", 1), 20).run();
        assertEquals(Map.entry("k", 1), heard.get(5));
    }

    @Test
    public void textInputChannelKeepsTheEditingState() throws Exception {
        var engine = new FlutterEngineHost();
        // The dispatcher is built only for its effect on engine; the replies below need a handler
        // on the flutter/textinput channel.
        new TaskDispatcher(engine);
        var replies = new ArrayList<>();
        var state = new JSONObject(Map.of("text", "hi", "selectionBase", 1, "selectionExtent", 2));
        // setEditingState is expected to reply JSONObject.NULL and hide is expected to reply
        // NOT_IMPLEMENTED, recorded in call order.
        engine.invokeMethod("flutter/textinput", WorkTracing.JSON_CODEC, "TextInput.setEditingState", state, replies::add);
        engine.invokeMethod("flutter/textinput", WorkTracing.JSON_CODEC, "TextInput.hide", null, replies::add);
        assertEquals(List.of(JSONObject.NULL, FlutterEngineHost.NOT_IMPLEMENTED), replies);

        var store = new TokenStore(null);
        // The call is encoded and decoded by the JSON codec before it reaches the store, so the
        // state map must survive the round trip and equal the map built from "hi", 1, 2 and the
        // trailing -1, -1.
        store.onMethodCall(WorkTracing.JSON_CODEC.decodeCall(WorkTracing.JSON_CODEC.encodeCall(
                new MethodCall("TextInput.setEditingState", state))), new ReplyResult(MethodCodec.PLAIN, reply -> { }));
        assertEquals(TaskDispatcher.createEditingStateMap("hi", 1, 2, -1, -1), store.editingState);
    }
}
