/*
 * Runnable that stores up to three untyped arguments and a case number, and on run() casts them to
 * the types that case expects and does one of many unrelated jobs. The jobs include delivering
 * list results, dispatching events and requests, scheduling events through a transport backend,
 * removing WebRTC renderer listeners, loading an emoji font, handling Firebase messages and
 * deleting the token, finishing a call on failure and reading shared files. Some constructors fix
 * the case number and others take it as an argument. The default case starts a WorkProcessor
 * worker and registers a case-17 instance as that worker's completion listener, so the two cases
 * run as a start/finish pair that shares processor.lock, runningWorkers and workRuns.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;

import com.cloudwebrtc.webrtc.GetUserMediaImpl;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * run() never reassigns a field, so running the same instance again repeats the same case with the
 * same arguments.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 21 each have their own case, and any other value,
     * including a negative one, falls to the default work-start branch.
     */
    public final int caseId;
    /**
     * The meaning of first, second and third depends on caseId. A value whose type does not match
     * that case's casts fails with ClassCastException only when run() executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Only the scheduler constructor assigns this, and the other constructors leave it null. Case
     * 4 is the only branch that reads it.
     */
    public ScheduleCallback callback;

    /**
     * The caller must order the arguments to match the casts of the chosen case. For example, case
     * 17 expects (WorkProcessor, WorkJob, WorkerWrapper).
     */
    public SwitchRunnable(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always case 4; payload is stored in third and callback in callback.
     */
    public SwitchRunnable(EventScheduler scheduler, RouteInfo route, ScheduleCallback callback, EventPayload payload) {
        this.caseId = 4;
        this.first = scheduler;
        this.second = route;
        this.third = payload;
        this.callback = callback;
    }

    /**
     * The item goes into second, and cases 1 and 2 rewrap it with SourceWrapper.wrap when they
     * run.
     */
    public SwitchRunnable(EventSink sink, SourceWrapper wrapper, SourceItem item, Object payload, int caseId) {
        this.caseId = caseId;
        this.first = sink;
        this.second = item;
        this.third = payload;
    }

    /**
     * Fixes case 6, which runs the request on the dispatcher's delegate and settles the completer.
     */
    public SwitchRunnable(PrimaryDispatcher dispatcher, DispatchRequest request, Completer completer) {
        this.caseId = 6;
        this.first = dispatcher;
        this.second = request;
        this.third = completer;
    }

    /**
     * Fixes case 7, which does the same for a SecondaryDispatcher.
     */
    public SwitchRunnable(SecondaryDispatcher dispatcher, DispatchRequest request, Completer completer) {
        this.caseId = 7;
        this.first = dispatcher;
        this.second = request;
        this.third = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Scratch values shared by the branches. found holds the match in case 3. i2 is a loop
        // index in cases 3 and 17 and a 0/1 flag in case 15 and the default case. Each run()
        // starts both afresh.
        Object found = null;
        int i2 = 0;
        switch (caseId) {
            case 0: {
                Throwable error = (Throwable) this.first;
                PendingListResult result = (PendingListResult) this.second;
                List list = (List) this.third;
                // A non-null error wins, and the list is then ignored even if it is non-null.
                if (error != null) {
                    result.callback.onError(error);
                } else {
                    result.callback.onSuccess(list);
                }
                return;
            }
            case 1: {
                EventSink sink = (EventSink) this.first;
                SourceItem item = (SourceItem) this.second;
                PrimaryPayload payload = (PrimaryPayload) this.third;
                // Case 2 below has the same shape but casts third to SecondaryPayload and calls
                // handleSecondary.
                sink.handlePrimary(SourceWrapper.wrap(item), payload);
                return;
            }
            case 2: {
                EventSink sink = (EventSink) this.first;
                SourceItem item = (SourceItem) this.second;
                SecondaryPayload payload = (SecondaryPayload) this.third;
                sink.handleSecondary(SourceWrapper.wrap(item), payload);
                return;
            }
            case 3: {
                ArrayList entries = (ArrayList) this.first;
                Listener listener = (Listener) this.second;
                String name = (String) this.third;
                // An IllegalArgumentException from the search or from register(listener) is caught
                // and dropped, so run() returns normally. Other exceptions, such as a
                // ClassCastException from an entry that is not a NamedEntry, still leave run().
                try {
                    int size = entries.size();
                    // Linear search that stops at the first entry whose name matches by
                    // EqualityUtil.areEqual, so later entries with the same name are never used.
                    while (i2 < size) {
                        Object entry = entries.get(i2);
                        i2++;
                        if (EqualityUtil.areEqual(((NamedEntry) entry).getName(), name)) {
                            found = entry;
                            break;
                        }
                    }
                    // With no match, found stays null and nothing is registered. A match without a
                    // listener host is skipped in the same way.
                    NamedEntry namedEntry = (NamedEntry) found;
                    if (namedEntry != null) {
                        ListenerHost host = namedEntry.getListenerHost();
                        if (host != null) {
                            host.register(listener);
                        }
                    }
                } catch (IllegalArgumentException e) {
                }
                return;
            }
            // Any failure is logged and handed to the callback, including an unregistered backend.
            // A registered backend that is not a DecoratingBackend fails its cast the same way.
            // Success hands the callback null.
            case 4: {
                EventScheduler scheduler = (EventScheduler) this.first;
                RouteInfo route = (RouteInfo) this.second;
                String backendName = route.backendName;
                EventPayload payload = (EventPayload) this.third;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // The backend is looked up by the route's backend name, and null means the
                    // name is not registered.
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        EventPayload decorated = ((DecoratingBackend) backend).decorate(payload);
                        // The task is built from the decorated payload, not the original.
                        // onSchedule(null) is reached only after runCriticalSection returns, and
                        // anything it throws is reported through the catch instead.
                        scheduler.guard.runCriticalSection(new PersistEventTask(scheduler, route, decorated, 0));
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            }
            case 5: {
                PrimaryDispatcher dispatcher = (PrimaryDispatcher) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                // Cases 5 and 8 share this logic: the dispatcher's active flag at run time picks
                // which of the two runnables runs, and exactly one of them runs.
                if (dispatcher.active) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                return;
            }
            case 6: {
                PrimaryDispatcher dispatcher = (PrimaryDispatcher) this.first;
                DispatchRequest request = (DispatchRequest) this.second;
                Completer completer = (Completer) this.third;
                try {
                    // Success completes with null. Only a RuntimeException is routed to fail(e),
                    // so an Error thrown by handle leaves run() with the completer unsettled.
                    dispatcher.delegate.handle(request);
                    completer.complete(null);
                } catch (RuntimeException e) {
                    completer.fail(e);
                }
                return;
            }
            case 7: {
                SecondaryDispatcher dispatcher = (SecondaryDispatcher) this.first;
                DispatchRequest request = (DispatchRequest) this.second;
                Completer completer = (Completer) this.third;
                try {
                    dispatcher.delegate.handle(request);
                    completer.complete(null);
                } catch (RuntimeException e) {
                    completer.fail(e);
                }
                return;
            }
            case 8: {
                SecondaryDispatcher dispatcher = (SecondaryDispatcher) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                if (dispatcher.active) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                return;
            }
            case 9:
                // Cases 9 and 10 pass the renderer, latch and listener straight to EglRenderer's
                // static removal helpers.
                EglRenderer.removeFrameListener((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.FrameListener) this.third);
                return;
            case 10:
                EglRenderer.removeRenderListener((EglRenderer) this.first, (CountDownLatch) this.second, (EglRenderer.RenderListener) this.third);
                return;
            case 11: {
                FontConfig fontConfig = (FontConfig) this.first;
                LoadResultCallback callback = (LoadResultCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A device without a font provider becomes a RuntimeException, so it takes the
                    // same failure path as any other error.
                    FontProviderHolder holder = FontProviders.find(fontConfig.context);
                    if (holder == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestLoader requestLoader = (FontRequestLoader) holder.loader;
                    // The pool is assigned to the loader while holding the loader's lock and
                    // before load(...) is called.
                    synchronized (requestLoader.lock) {
                        requestLoader.executor = threadPoolExecutor;
                    }
                    ((FontLoader) holder.loader).load(new FontLoadCallback(callback, threadPoolExecutor));
                } catch (Throwable th) {
                    // Any Throwable from the lookup, the casts or load(...) is reported, and the
                    // pool is then shut down. On success the pool stays up and is handed on to
                    // FontLoadCallback.
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 12: {
                FirebaseMessagingService service = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletion completion = (TaskCompletion) this.third;
                try {
                    // The intent is handled synchronously on the thread running this task.
                    service.handleIntent(intent);
                } finally {
                    // In finally, so completion is resolved even when handleIntent(intent) throws.
                    // The exception still leaves run().
                    completion.setResult(null);
                }
                return;
            }
            case 13:
                // Passes the parser, stream and metadata to ExternalParser's static metadata
                // extraction.
                ExternalParser.extractMetadata((ExternalParser) this.first, (InputStream) this.second, (Metadata) this.third);
                return;
            case 14: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                TaskCompletion completion = (TaskCompletion) this.second;
                TokenHolder tokenHolder = (TokenHolder) this.third;
                try {
                    MessagingRpc rpc = firebaseMessaging.rpc;
                    // supported chooses the path below and is also passed to send(...) on the
                    // bundle path.
                    boolean supported = rpc.isSupported();
                    PendingTask task;
                    // Both conditions must hold for the chained path, which gets the
                    // installation's token task and continues it with a fetch step and then a
                    // delete step on one new executor. Otherwise the bundle request below is used.
                    if (supported && ((AppMetadata) rpc.metadata).getVersionCode() >= 261200000) {
                        ExecutorService executor = TaskExecutors.newExecutor();
                        task = ((TokenProviderImpl) rpc.installations).getTokenTask()
                                .continueWith(executor, new FetchTokenStep(rpc, executor, 0))
                                .continueWith(executor, new DeleteTokenStep(rpc, 0));
                    } else {
                        RpcClient rpcClient = (RpcClient) rpc.rpcClient;
                        Bundle bundle = new Bundle();
                        // The request bundle carries "delete" = "1" and is sent under the app's
                        // id. Its result is mapped through ResultMapper(2) and its error through
                        // ErrorMapper.
                        bundle.putString("delete", "1");
                        task = rpcClient.send(AppMetadata.getId((AppHandle) rpcClient.app), bundle, supported)
                                .transform(new ResultMapper(2), new ErrorMapper(rpcClient));
                    }
                    // Blocks until the task finishes. Any failure goes to the catch, which skips
                    // the store update and onTokenChanged(...) and passes the exception to
                    // completion.
                    TaskAwaiter.await(task);
                    // The local token entry is deleted only after the remote deletion has
                    // succeeded. It is keyed by the messaging subtype and the app's id.
                    FirebaseMessaging.getStore(firebaseMessaging.context)
                            .deleteToken(firebaseMessaging.getSubtype(), AppMetadata.getId(firebaseMessaging.app));
                    // The result is set before onTokenChanged(...) runs, so waiters may resume
                    // before it has finished.
                    completion.setResult(null);
                    firebaseMessaging.onTokenChanged((String) tokenHolder.token, true);
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            case 15: {
                IncomingMessage message = (IncomingMessage) this.first;
                Context context = (Context) this.second;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;
                try {
                    // Only messages that have a notification are stored, but every message is
                    // still delivered below.
                    if (message.getNotification() != null) {
                        MessageStore.getInstance().storeMessage(message);
                    }
                    // In the foreground, the message goes to the event bus, which is created on
                    // first use.
                    if (AppState.isInForeground(context)) {
                        if (MessageEventBus.instance == null) {
                            MessageEventBus.instance = new MessageEventBus();
                        }
                        MessageEventBus.instance.post(message);
                    } else {
                        Intent intent = new Intent(context, FlutterFirebaseMessagingBackgroundService.class);
                        // In the background, the message is marshalled from a Parcel into a byte
                        // array stored in the "notification" extra for the background service.
                        Parcel parcel = Parcel.obtain();
                        message.writeToParcel(parcel, 0);
                        intent.putExtra("notification", parcel.marshall());
                        BaseBundle baseBundle = message.data;
                        // The original priority takes precedence over the current one. For
                        // example, original "normal" with priority "high" gives "normal", so the
                        // work is enqueued as not high priority. Only an absent original falls
                        // back to "google.priority".
                        String string = baseBundle.getString("google.original_priority");
                        if (string == null) {
                            string = baseBundle.getString("google.priority");
                        }
                        if ("high".equals(string)) {
                            i2 = 1;
                        }
                        // i2 is 1 only for "high", so the service gets true only in that case.
                        FlutterFirebaseMessagingBackgroundService.enqueueMessageProcessing(context, intent, i2 != 0);
                    }
                } finally {
                    // finish() is in finally, so the broadcast's pending result is released even
                    // if storing or delivery throws.
                    pendingResult.finish();
                }
                return;
            }
            case 16:
                // Passes the media implementation, the permission result code and the runnable to
                // the static handler.
                GetUserMediaImpl.onPermissionResult((GetUserMediaImpl) this.first, (Integer) this.second, (Runnable) this.third);
                return;
            case 17: {
                WorkProcessor processor = (WorkProcessor) this.first;
                WorkJob job = (WorkJob) this.second;
                WorkerWrapper worker = (WorkerWrapper) this.third;
                // If the future is interrupted or fails, reschedule keeps true, so listeners are
                // told to reschedule.
                boolean reschedule = true;
                try {
                    // The future's Boolean decides the reschedule value passed to every listener
                    // below.
                    reschedule = (Boolean) job.future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                synchronized (processor.lock) {
                    WorkId workId = WorkSpecs.idOf(worker.workSpec);
                    String workSpecId = workId.workSpecId;
                    // The worker is removed only while the map still holds this exact worker, so a
                    // newer worker started later for the same id is left in place.
                    if (processor.getWorker(workSpecId) == worker) {
                        processor.removeWorker(workSpecId);
                    }
                    WorkLog.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    // Listeners are called in list order while processor.lock is held, so each
                    // onExecuted runs under the lock.
                    while (i2 < size) {
                        Object listener = listeners.get(i2);
                        i2++;
                        ((ExecutionListener) listener).onExecuted(workId, reschedule);
                    }
                }
                return;
            }
            case 18: {
                CallSession session = (CallSession) this.first;
                Call call = (Call) this.second;
                CallResult result = (CallResult) this.third;
                CallStateMachine stateMachine = session.stateMachine;
                Throwable th = ((CallFailure) result).error;
                ActiveCall current = stateMachine.current;
                // The failure is applied only if the failed call is still the current one. A
                // result for a call that was already replaced is ignored.
                if (current != null && call == current.call) {
                    stateMachine.current = null;
                    // current is cleared before the transition, so the state machine no longer
                    // sees this call as active while the transition carries the error in a
                    // FailureAction.
                    CallStateMachine.transition(stateMachine, current, false, th, new FailureAction(stateMachine, th, 8), 2);
                }
                return;
            }
            case 19: {
                ArrayList uris = (ArrayList) this.first;
                SharedFileReader reader = (SharedFileReader) this.second;
                String requestId = (String) this.third;
                ArrayList files = new ArrayList<>();
                BooleanHolder skipped = new BooleanHolder();
                int totalBytes = 0;
                // Each URI is read in turn, and one file's failure does not stop the others.
                for (Uri uri : (List<Uri>) CollectionUtil.take(10, uris)) {
                    byte[] bytes;
                    try {
                        // A read that throws marks the batch as skipped. A read that returns null
                        // without throwing is skipped without setting the flag.
                        bytes = reader.readBytes(uri);
                    } catch (FileReadException e) {
                        skipped.value = true;
                        bytes = null;
                    }
                    if (bytes == null) {
                        continue;
                    }
                    // files that would push the total past 30 MiB are skipped
                    if (bytes.length + totalBytes > 31457280) {
                        skipped.value = true;
                        continue;
                    }
                    totalBytes += bytes.length;
                    String name = null;
                    try {
                        ContentResolver contentResolver = reader.context.getContentResolver();
                        String[] projection = new String[]{"_display_name"};
                        // Only the display-name column is queried, and the first row gives the
                        // name.
                        Cursor cursor = contentResolver.query(uri, projection, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    name = cursor.getString(0);
                                } else {
                                    name = null;
                                }
                            } catch (Throwable th) {
                                // The cursor is closed with the error attached as suppressed, and
                                // the rethrown exception reaches the outer catch, which falls back
                                // to the last path segment.
                                CloseUtil.closeWithSuppressed(cursor, th);
                                throw th;
                            }
                            cursor.close();
                        }
                        if (name == null) {
                            name = uri.getLastPathSegment();
                        }
                    } catch (Exception e) {
                        name = uri.getLastPathSegment();
                    }
                    if (name == null) {
                        // The name comes from the display name, then the last path segment, then
                        // "shared". For example, a URI with no display name and no path segments
                        // is named "shared".
                        name = "shared";
                    }
                    // Each accepted file becomes a map with a "name" entry and a "bytes" entry.
                    files.add(MapUtil.mapOf(new KeyValue("name", name), new KeyValue("bytes", bytes)));
                }
                // The result goes to the reader's handler together with the request id and the
                // skipped flag. This happens even when no file was read, in which case files is
                // empty.
                reader.handler.post(new SharedFilesResultTask(reader, files, requestId, skipped));
                return;
            }
            // Hands the context and the map entry to the handler's process method.
            case 20:
                ((EntryHandler) this.first).process((EntryContext) this.second, (Map.Entry) this.third);
                return;
            case 21:
                // Passes the renderer, the I420 buffer and the frame to the static frame-writing
                // helper.
                VideoFileRenderer.writeFrame((VideoFileRenderer) this.first, (VideoFrame.I420Buffer) this.second, (VideoFrame) this.third);
                return;
            default: {
                // The default branch reads only first and second, so third is ignored.
                ProcessorRef ref = (ProcessorRef) this.first;
                StartToken token = (StartToken) this.second;
                WorkProcessor processor = (WorkProcessor) ref.processor;
                WorkId workId = token.id;
                String workSpecId = workId.workSpecId;
                ArrayList tags = new ArrayList<>();
                // The work spec is read in a database transaction that also fills tags, which are
                // later passed to the worker.
                WorkSpec workSpec = (WorkSpec) processor.workDatabase.runInTransaction(new WorkSpecQuery(processor, tags, workSpecId, 1));
                if (workSpec == null) {
                    // With no stored spec, nothing is started, and ProcessorTask(processor,
                    // workId, 5) is queued on the serial executor.
                    WorkLog.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + workId);
                    ((SerialExecutor) processor.taskExecutor.serialExecutor).execute(new ProcessorTask(processor, workId, 5));
                } else {
                    synchronized (processor.lock) {
                        // i2 becomes a flag for whether a worker is already running for this spec
                        // id.
                        if (processor.getWorker(workSpecId) != null) {
                            i2 = 1;
                        }
                        if (i2 != 0) {
                            Set set = (Set) processor.workRuns.get(workSpecId);
                            // The run sets are created below holding one token, so next() on an
                            // existing set returns a token. With the same generation, the new
                            // token joins the existing run. With a different generation, the start
                            // is handed to ProcessorTask(..., 5).
                            if (((StartToken) set.iterator().next()).id.generation == workId.generation) {
                                set.add(token);
                                WorkLog.get().debug(WorkProcessor.TAG, "Work " + workId + " is already enqueued for processing");
                            } else {
                                ((SerialExecutor) processor.taskExecutor.serialExecutor).execute(new ProcessorTask(processor, workId, 5));
                            }
                            return;
                        }
                        // A stored spec whose generation differs from the token's is not started.
                        if (workSpec.generation != workId.generation) {
                            ((SerialExecutor) processor.taskExecutor.serialExecutor).execute(new ProcessorTask(processor, workId, 5));
                            return;
                        }
                        // The worker's parameters come from the processor, plus the spec and the
                        // tags found above.
                        WorkerParams params = new WorkerParams(0);
                        params.config = processor.config;
                        params.taskExecutor = processor.taskExecutor;
                        params.processor = processor;
                        params.workDatabase = processor.workDatabase;
                        params.workSpec = workSpec;
                        params.tags = tags;
                        params.appContext = processor.context.getApplicationContext();
                        WorkerWrapper worker = new WorkerWrapper(params);
                        ExecContext execContext = (ExecContext) worker.params.taskExecutor;
                        JobHandle jobHandle = Jobs.create();
                        // The worker runs through RunWorkerBlock on the task executor's context
                        // combined with a new job handle.
                        WorkJob job = AsyncLauncher.launch(ContextOps.combine(execContext, jobHandle), new RunWorkerBlock(worker, null, 1));
                        // The case-17 instance is the completion listener. It runs on the serial
                        // executor, removes the worker and notifies the listeners.
                        SwitchRunnable onDone = new SwitchRunnable(processor, job, worker, 17);
                        job.future.addListener(onDone, (SerialExecutor) processor.taskExecutor.serialExecutor);
                        // Both maps are updated inside the same lock as the check above, so a
                        // concurrent start for this spec id sees the worker and takes the
                        // already-running path.
                        processor.runningWorkers.put(workSpecId, worker);
                        HashSet hashSet = new HashSet<>();
                        hashSet.add(token);
                        processor.workRuns.put(workSpecId, hashSet);
                    }
                    // The log line is written after the lock is released.
                    WorkLog.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + workId);
                }
                return;
            }
        }
    }
}
