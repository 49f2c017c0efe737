/*
 * Each method of one class serves a different role, chosen by the kind code that the constructor
 * fixes, with two untyped slots, primary and secondary, holding that role's collaborators. Some
 * kinds build Binder parcels for identity, credential and cloud-messaging services. Some forward
 * camera surface future outcomes to listeners or loggers, and some complete or drop completion
 * sources. Others guard a token store behind a lock object, cache availability results, or turn
 * plugin task requests into unique one-time or periodic work enqueued on the work manager. A
 * caller must create the instance through the constructor that matches the method it will call,
 * because every method casts primary and secondary to the types that constructor stored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

/**
 * Every interface method here either switches on kind or takes one fixed meaning for the slots. A
 * kind that no case names falls into the default branch.
 */
public final class TaskDispatcher implements FutureOutcomeCallback, ServiceClientCall, TaskCompleteListener,
        TaskContinuation, InstanceProvider, ResultHandler {

    /**
     * Fixed once in each constructor. The int-taking constructors accept any value, so kinds such
     * as 0, 1 and 12 to 19 come from callers rather than from a dedicated constructor.
     */
    public final int kind;

    /**
     * Its type depends on kind, for example a TokenStore for kind 3, a Context for kind 7, or a
     * SparseIntArray cache for kind 10.
     */
    public Object primary;
    /**
     * Often the lock or executor paired with primary, such as a StateLock, a plain Object or a
     * WorkManagerCore.
     */
    public Object secondary;

    /**
     * Kind 21 pairs the processor reference with a new StateLock. The runtime guard is checked
     * only after both slots are set.
     */
    public TaskDispatcher(ProcessorRef processorRef) {
        kind = 21;
        secondary = new StateLock();
        primary = processorRef;
        RuntimeGuard.ensure();
    }

    /**
     * Each branch wraps the completion source in a callback binder, writes that binder, then the
     * request, then the metadata into a Parcel, and sends it with its own transaction code. The
     * reply later reaches the completion source through the callback. The default branch sends a
     * cloud-messaging request that carries the app's version code.
     */
    @Override
    public void accept(Object object, Object object2) {
        switch (kind) {
            default: {
                CloudMessagingRpc rpc = (CloudMessagingRpc) primary;
                CompletionSource source = (CompletionSource) object2;
                RemoteServiceClient client = (CloudMessagingClientImpl) object;
                MessageResultStub callback = new MessageResultStub(rpc, source);
                Context context = rpc.context;
                // Stays 0 when the package lookup throws NameNotFoundException, so the request is
                // still sent with version 0.
                int i = 0;
                try {
                    PackageManagerWrapper wrapper = PackageWrappers.of(context);
                    i = wrapper.context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                MessagingRequest request = (MessagingRequest) secondary;
                // Must be set before writeToParcel below, or the serialized request would not
                // carry the version.
                request.versionCode = i;
                CloudMessagingProxy proxy = (CloudMessagingProxy) client.getService();
                FeatureSpec featureSpec = new FeatureSpec(-1, -1, 0, true);
                ApiMetadata metadata = new ApiMetadata(featureSpec, true);
                metadata.enabled = false;
                Parcel data = Parcel.obtain();
                // The interface token goes first because a Binder stub checks it before reading
                // the arguments.
                data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                data.writeStrongBinder(callback);
                // In the usual AIDL layout, a 1 before each parcelable marks it as present and not
                // null.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                data.writeInt(1);
                metadata.writeToParcel(data, 0);
                proxy.send(1, data);
                return;
            }
            // Revoke access: a RemoteCallbackStub with variant 1, sent with transaction code 3 on
            // the authorization service.
            case 12: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                CompletionSource source = (CompletionSource) object2;
                RemoteServiceClient client = (AuthorizationClientImpl) object;
                RemoteCallbackStub callback = new RemoteCallbackStub(apiClient, source, 1);
                ServiceProxy proxy = (AuthorizationServiceProxy) client.getService();
                RevokeAccessRequest revokeAccessRequest = (RevokeAccessRequest) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();
                // Unlike the cloud-messaging branches, this branch takes its Parcel from the proxy
                // and writes the parcelables through ParcelWriter.
                Parcel data = proxy.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeParcelable(data, revokeAccessRequest);
                ParcelWriter.writeParcelable(data, metadata);
                proxy.transact(3, data);
                return;
            }
            // Saving a credential uses transaction code 1 on the credential service.
            case 16: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                CompletionSource source = (CompletionSource) object2;
                RemoteServiceClient client = (CredentialClientImpl) object;
                ResultCallbackStub callback = new ResultCallbackStub(apiClient, source, 0);
                ServiceProxy proxy = (CredentialServiceProxy) client.getService();
                CredentialSave credentialSave = (CredentialSave) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();
                Parcel data = proxy.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeParcelable(data, credentialSave);
                ParcelWriter.writeParcelable(data, metadata);
                proxy.transact(1, data);
                return;
            }
            // Querying a credential uses ResultCallbackStub variant 1 and transaction code 3. It
            // shares that code with revoke access, but it goes to a different service proxy.
            case 15: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                CompletionSource source = (CompletionSource) object2;
                RemoteServiceClient client = (CredentialClientImpl) object;
                ResultCallbackStub callback = new ResultCallbackStub(apiClient, source, 1);
                ServiceProxy proxy = (CredentialServiceProxy) client.getService();
                CredentialQuery credentialQuery = (CredentialQuery) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();
                Parcel data = proxy.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeParcelable(data, credentialQuery);
                ParcelWriter.writeParcelable(data, metadata);
                proxy.transact(3, data);
                return;
            }
            // An authorization request uses transaction code 1 on the authorization service, with
            // the stub's default variant.
            case 14: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                CompletionSource source = (CompletionSource) object2;
                RemoteServiceClient client = (AuthorizationClientImpl) object;
                ResultCallbackStub callback = new ResultCallbackStub(apiClient, source);
                ServiceProxy proxy = (AuthorizationServiceProxy) client.getService();
                AuthorizationRequest authorizationRequest = (AuthorizationRequest) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();
                Parcel data = proxy.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeParcelable(data, authorizationRequest);
                ParcelWriter.writeParcelable(data, metadata);
                proxy.transact(1, data);
                return;
            }
            // Clearing a token uses RemoteCallbackStub variant 2 and transaction code 4.
            case 13: {
                IdentityApiClient apiClient = (IdentityApiClient) primary;
                CompletionSource source = (CompletionSource) object2;
                RemoteServiceClient client = (AuthorizationClientImpl) object;
                RemoteCallbackStub callback = new RemoteCallbackStub(apiClient, source, 2);
                ServiceProxy proxy = (AuthorizationServiceProxy) client.getService();
                ClearTokenRequest clearTokenRequest = (ClearTokenRequest) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();
                Parcel data = proxy.obtainData();
                data.writeStrongBinder(callback);
                ParcelWriter.writeParcelable(data, clearTokenRequest);
                ParcelWriter.writeParcelable(data, metadata);
                proxy.transact(4, data);
                return;
            }
            // This branch sends a payload without a version code and with transaction code 2. It
            // differs from the default branch only in that and in passing false rather than true
            // to ApiMetadata.
            case 19: {
                CloudMessagingRpc rpc = (CloudMessagingRpc) primary;
                CompletionSource source = (CompletionSource) object2;
                RemoteServiceClient client = (CloudMessagingClientImpl) object;
                RemoteCallbackStub callback = new RemoteCallbackStub(rpc, source);
                CloudMessagingProxy proxy = (CloudMessagingProxy) client.getService();
                FeatureSpec featureSpec = new FeatureSpec(-1, -1, 0, true);
                ApiMetadata metadata = new ApiMetadata(featureSpec, false);
                metadata.enabled = false;
                MessagingPayload payload = (MessagingPayload) secondary;
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                obtain.writeStrongBinder(callback);
                obtain.writeInt(1);
                payload.writeToParcel(obtain, 0);
                obtain.writeInt(1);
                metadata.writeToParcel(obtain, 0);
                proxy.send(2, obtain);
                return;
            }
        }
    }

    /**
     * Builds the map for a text editing state, with the ints autoboxed as Integer. For example,
     * ("ab", 2, 2, -1, -1) gives text "ab", both selection ends at 2 and both composing ends at
     * -1.
     */
    public static HashMap createEditingStateMap(String text, int selectionBase, int selectionExtent, int composingBase,
            int composingExtent) {
        HashMap state = new HashMap();
        state.put("text", text);
        state.put("selectionBase", selectionBase);
        state.put("selectionExtent", selectionExtent);
        state.put("composingBase", composingBase);
        state.put("composingExtent", composingExtent);
        return state;
    }

    /**
     * Produces a kind 25 dispatcher with a fresh RegistryState and its own StateLock.
     */
    public static TaskDispatcher create() {
        return new TaskDispatcher(new RegistryState());
    }

    /**
     * Kind 3 only, where primary is a TokenStore and secondary the lock object. The same lock
     * guards findEntry and takeEntry, so the three never run against the store at once.
     */
    public boolean containsRequest(WorkIdentifier workId) {
        boolean containsKey;
        synchronized (secondary) {
            containsKey = ((LinkedHashMap) ((TokenStore) primary).entries).containsKey(workId);
        }
        return containsKey;
    }

    /**
     * By default the surface is reported to the listener with result code 0. Kind 0 passes a
     * processor output along, and kind 1 completes a future.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            default: {
                SurfaceResultListener listener = (SurfaceResultListener) primary;
                Surface surface = (Surface) secondary;
                listener.accept(new SurfaceResult(0, surface));
                return;
            }
            case 0: {
                ProcessorOutput output = (ProcessorOutput) obj;
                Objects.requireNonNull(output);
                // Kind 0 holds a ProcessorRef in secondary and an OutputSpec in primary, which
                // onFailure reads.
                GlProcessor processor = (GlProcessor) ((ProcessorRef) secondary).processor;
                // An output that arrives after the processor was released is closed at once, so it
                // is never handed to a processor that will not use it.
                if (processor.released.get()) {
                    output.close();
                    return;
                } else {
                    // The second task closes the output, and it is handed to runSafely alongside
                    // the task that uses the output.
                    processor.runSafely(new ProcessorOutputTask(processor, output, 5), new OutputCloseTask(output, 18));
                    return;
                }
            }
            case 1: {
                FutureCompleter completer = (FutureCompleter) primary;
                // The completer is set to null, and whether that set succeeded goes to
                // StateChecks.check.
                StateChecks.check(null, completer.set(null));
                return;
            }
        }
    }

    /**
     * Needs the kind 7 layout, where secondary is the WorkManagerCore. The status query runs on
     * the work manager's serial executor under the label loadStatusFuture, and the call returns
     * the future at once.
     */
    public ResultFuture getStatusFuture(String uuid) {
        WorkManagerCore workManager = (WorkManagerCore) secondary;
        WorkDatabase workDatabase = workManager.database;
        TaskExecutorImpl taskExecutor = workManager.executor;
        StatusQuery query = new StatusQuery(uuid, 6);
        SerialTaskExecutor serialExecutor = (SerialTaskExecutor) taskExecutor.serial;
        return FutureLoader.load(serialExecutor, "loadStatusFuture", new QueryTask(query, workDatabase, 18));
    }

    /**
     * Gets the context through the ContextModule in primary and a service source from the provider
     * in secondary. It builds a new ServiceBinding on each call.
     */
    @Override
    public Object provide() {
        Context context = ((ContextHolder) ((ContextModule) primary).holder).context;
        Object obj = ((InstanceProvider) secondary).provide();
        return new ServiceBinding(context, (ServiceSource) obj);
    }

    /**
     * A null id fails before the lock is taken, so a bad call never holds up other threads.
     */
    public RunToken findEntry(WorkIdentifier workId) {
        Objects.requireNonNull(workId);
        RunToken token;
        synchronized (secondary) {
            token = ((TokenStore) primary).tokenFor(workId);
        }
        return token;
    }

    /**
     * Kind 6 layout: secondary is the executor. The task gets this dispatcher together with the
     * token and extras, so the start runs off the caller's thread.
     */
    public void postTask(RunToken token, WorkExtras extras) {
        Objects.requireNonNull(token);
        ((TaskExecutorImpl) secondary).execute(new StartWorkTask(this, token, extras, 22));
    }

    /**
     * Queues a stop for the token on the processor in primary, passing false and the given int.
     */
    public void postWithPriority(RunToken token, int i) {
        Objects.requireNonNull(token);
        ((TaskExecutorImpl) secondary).execute(new StopWorkTask((WorkProcessor) primary, token, false, i));
    }

    /**
     * Kind 4 binds a JSON method channel named flutter/textinput. The channel is stored in primary
     * before the handler is registered, so it is in place by the time any incoming call reaches
     * the handler.
     */
    public TaskDispatcher(FlutterMessenger messenger) {
        kind = 4;
        TokenStore handler = new TokenStore(this);
        MethodChannelImpl channel = new MethodChannelImpl(messenger, "flutter/textinput", WorkTracing.JSON_CODEC);
        primary = channel;
        channel.setHandler(handler);
    }

    /**
     * Removes the token under the shared lock, so containsRequest and findEntry never see a
     * half-done removal.
     */
    public RunToken takeEntry(WorkIdentifier workId) {
        RunToken token;
        synchronized (secondary) {
            token = ((TokenStore) primary).remove(workId);
        }
        return token;
    }

    /**
     * Kind 10: primary is a cache that maps a minimum version to its result, and secondary checks
     * availability on a miss. A result of 0 for a newer version also answers an older one without
     * asking the checker. For example, with the cache holding {20: 0}, version 15 scans, finds 20
     * > 15 mapped to 0, and stores 15 -> 0. With {20: 2} it calls the checker instead.
     */
    public int resolveIndex(Context context, ClientSpec spec) {
        Checks.notNull(context);
        Checks.notNull(spec);
        int version = spec.minVersion();
        SparseIntArray sparseIntArray = (SparseIntArray) this.primary;
        int cached;
        synchronized (sparseIntArray) {
            // -1 marks a version that is not cached, because the cache never stores -1 for a found
            // entry unless the checker itself returns -1.
            cached = sparseIntArray.get(version, -1);
        }
        if (cached != -1) {
            return cached;
        }
        SparseIntArray results = (SparseIntArray) this.primary;
        synchronized (results) {
            // Starts at 0 and becomes -1 only when the scan finds no newer version with result 0.
            int result = 0;
            int index = 0;
            // A newer version already known to be available means this one is available too
            while (true) {
                if (index >= results.size()) {
                    result = -1;
                    break;
                }
                int keyAt = results.keyAt(index);
                if (keyAt > version && results.get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((AvailabilityChecker) this.secondary).check(context, version);
            }
            // Every outcome is cached, including a result from the checker, so the next call for
            // this version returns at the first lookup.
            results.put(version, result);
            return result;
        }
    }

    /**
     * Mirrors onSuccess. The default branch reports result code 1, kind 0 only logs, and kind 1
     * either cancels or completes.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (kind) {
            default: {
                boolean z = th instanceof RequestCancelledException;
                // Any failure other than request cancellation trips this check, and the message
                // includes the throwable.
                StateChecks.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, z);
                SurfaceResultListener listener = (SurfaceResultListener) primary;
                Surface surface = (Surface) secondary;
                listener.accept(new SurfaceResult(1, surface));
                return;
            }
            case 0: {
                OutputSpec outputSpec = (OutputSpec) this.primary;
                int targets = outputSpec.targets;
                // Target value 2 with a cancellation is logged only at debug level; every other
                // failure is logged as an error that includes the target's description.
                if (targets == 2 && (th instanceof CancellationException)) {
                    CameraLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                }
                CameraLog.error("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(TargetNames.describe(targets)), th);
                return;
            }
            case 1: {
                if (th instanceof RequestCancelledException) {
                    // Cancels the future in secondary without interrupting it. Every other failure
                    // still completes the completer, just as a success would.
                    StateChecks.check(null, ((ResultFuture) secondary).cancel(false));
                } else {
                    StateChecks.check(null, ((FutureCompleter) primary).set(null));
                }
                return;
            }
        }
    }

    /**
     * Uses the layout from the int constructor's default branch, where both slots are synchronized
     * weak maps whose values are Boolean flags. If z is true every entry fails with the status;
     * otherwise only entries flagged true fail. For example, with z false and entries {a: true, b:
     * false}, only a fails.
     */
    public void completeAll(boolean z, Status status) {
        Map pendingResults = (Map) this.primary;
        HashMap map;
        synchronized (pendingResults) {
            // Each map is copied under its own lock, so iteration sees a fixed snapshot while
            // other threads can still remove entries, as kind 11 onComplete does.
            map = new HashMap(pendingResults);
        }
        Map completionSources = (Map) this.secondary;
        HashMap map2;
        synchronized (completionSources) {
            map2 = new HashMap(completionSources);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((CompletionSource) entry2.getKey()).fail(new StatusException(status));
            }
        }
    }

    /**
     * Kind 11 drops its completion source from the parent dispatcher's second map, so completeAll
     * no longer fails it. Every other kind removes its source from the tracker's pending set under
     * the tracker lock.
     */
    @Override
    public void onComplete(PendingTask task) {
        int i = this.kind;
        if (i != 11) {
            TaskTracker tracker = (TaskTracker) this.primary;
            CompletionSource source = (CompletionSource) this.secondary;
            synchronized (tracker.lock) {
                tracker.pending.remove(source);
            }
            return;
        }
        ((Map) ((TaskDispatcher) this.secondary).secondary).remove((CompletionSource) this.primary);
    }

    /**
     * A failed task, or a result without the google.messenger key, is returned as it is. Otherwise
     * the stored bundle is sent again through the RPC, and the reply is mapped by the continuation
     * on the direct executor.
     */
    @Override
    public Object then(PendingTask task) {
        MessengerRpc rpc = (MessengerRpc) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        Objects.requireNonNull(rpc);
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle2 = (Bundle) task.getResult();
        if (bundle2 == null || !bundle2.containsKey("google.messenger")) {
            return task;
        }
        return rpc.send(bundle).continueWith(DirectExecutors.INSTANCE, WorkExtras.RESULT_CONTINUATION);
    }

    /**
     * Kind 5 holds the surface source and a pool spec built with 9.
     */
    public TaskDispatcher(SurfaceSource surfaceSource) {
        kind = 5;
        PoolSpec poolSpec = new PoolSpec(9);
        this.primary = surfaceSource;
        this.secondary = poolSpec;
    }

    /**
     * Kind 6 layout for postTask and postWithPriority. Both collaborators are checked for null
     * here, so those methods can cast without checking.
     */
    public TaskDispatcher(WorkProcessor processor, TaskExecutorImpl taskExecutor) {
        kind = 6;
        Objects.requireNonNull(processor);
        Objects.requireNonNull(taskExecutor);
        this.primary = processor;
        this.secondary = taskExecutor;
    }

    /**
     * Kind 7 layout for getStatusFuture, enqueuePeriodic and enqueueOneTime. The work manager is
     * looked up once from the context.
     */
    public TaskDispatcher(Context context) {
        kind = 7;
        Objects.requireNonNull(context);
        this.primary = context;
        this.secondary = WorkManagerCore.getInstance(context);
    }

    /**
     * A fresh private Object serves as the lock for every access to the token store.
     */
    public TaskDispatcher(TokenStore tokenStore) {
        kind = 3;
        this.primary = tokenStore;
        this.secondary = new Object();
    }

    /**
     * Kind 10 sets up the availability cache and checker, and kind 17 leaves both slots null. Any
     * other value gets two synchronized WeakHashMaps, whose entries drop once a key is no longer
     * strongly reachable.
     */
    public TaskDispatcher(int i) {
        kind = i;
        switch (i) {
            case 10: {
                AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
                this.primary = new SparseIntArray();
                this.secondary = checker;
                return;
            }
            case 17: {
                return;
            }
            default: {
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            }
        }
    }

    /**
     * The arguments come secondary first, then primary, the reverse of the four-argument
     * constructor.
     */
    public TaskDispatcher(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Stores primary then secondary in argument order, unlike the three-argument constructor.
     */
    public TaskDispatcher(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 11 is the child used by onComplete. It keeps the parent so it can remove its own source
     * from the parent's map.
     */
    public TaskDispatcher(TaskDispatcher taskDispatcher, CompletionSource source) {
        this.kind = 11;
        this.primary = source;
        Objects.requireNonNull(taskDispatcher);
        this.secondary = taskDispatcher;
    }

    /**
     * Exactly one slot is set: a platform Messenger goes in primary, or a compat binder goes in
     * secondary. Any other descriptor is logged and rejected with RemoteException, so no
     * half-built instance escapes.
     */
    public TaskDispatcher(IBinder iBinder) throws RemoteException {
        this.kind = 23;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
            return;
        }
        if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new CompatMessengerBinder(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Kind 25 has the same layout as kind 21, with a registry state in place of the processor
     * reference, and it initializes tracing instead of the runtime guard.
     */
    public TaskDispatcher(RegistryState registryState) {
        this.kind = 25;
        this.secondary = new StateLock();
        this.primary = registryState;
        WorkTracing.initialize();
    }

    /**
     * Translates a periodic task request into a unique periodic work request on the work manager
     * in secondary. Input data, constraints, initial delay, backoff and tag are applied in turn
     * before the request is built, and then the replace policy decides how it is enqueued.
     */
    public void enqueuePeriodic(PeriodicTaskRequest request) {
        String uniqueName = request.uniqueName;
        String taskName = request.taskName;
        Map inputData = request.inputData;
        // Input is converted only when present, and a null payload goes on to TaskInput.build.
        Map payload = inputData != null ? WorkMapping.convertInput(inputData) : null;
        TaskOptions options = request.options;
        long frequency = request.frequencySeconds;
        Long flexInterval = request.flexIntervalSeconds;
        Long initialDelay = request.initialDelay;
        TaskConstraints taskConstraints = request.constraints;
        WorkConstraints constraints;
        if (taskConstraints != null) {
            constraints = WorkMapping.toConstraints(taskConstraints);
        } else {
            // Requests without constraints get the shared default rather than none.
            constraints = WorkMapping.DEFAULT_CONSTRAINTS;
        }
        BackoffSettings backoff = request.backoffPolicy;
        String tag = request.tag;
        TimeUnit unit = TimeUnit.SECONDS;
        RequestBuilder builder;
        // With a flex interval, both values go to setPeriodic as given, and setPeriodic raises an
        // interval below the 15-minute minimum to it.
        if (flexInterval != null) {
            long flexValue = flexInterval;
            builder = new PeriodicRequestBuilder(BackgroundWorker.class);
            builder.spec.setPeriodic(unit.toMillis(frequency), unit.toMillis(flexValue));
        } else {
            builder = new PeriodicRequestBuilder(BackgroundWorker.class);
            WorkSpecData spec = builder.spec;
            long intervalMillis = unit.toMillis(frequency);
            // Intervals below the 15-minute minimum are raised to it
            int comparison = intervalMillis < 900000L ? -1 : intervalMillis == 900000L ? 0 : 1;
            if (comparison < 0) {
                WorkLogger.get().warning(WorkSpecData.TAG, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            // Without a flex interval, the flex equals the interval. For example, a frequency of
            // 600 s is 600000 ms, below 900000, so it logs a warning and both values become
            // 900000. A frequency of 3600 s gives 3600000 for both.
            spec.setPeriodic(comparison < 0 ? 900000L : intervalMillis, comparison < 0 ? 900000L : intervalMillis);
        }
        // Packs the task name, converted payload, options and unique name into the work input the
        // worker receives.
        WorkData data = TaskInput.build(taskName, payload, options, uniqueName);
        builder.spec.input = data;
        // A missing initial delay becomes 0.
        RequestBuilder delayed = (PeriodicRequestBuilder) builder.setInitialDelay(initialDelay != null ? initialDelay.longValue() : 0L);
        delayed.spec.constraints = constraints;
        // Backoff is set only when both the policy and the delay are present; otherwise the
        // builder keeps its default.
        if (backoff != null) {
            Long delay = backoff.delay;
            TaskBackoffPolicy policy = backoff.policy;
            if (policy != null && delay != null) {
                WorkBackoffPolicy workPolicy;
                switch (policy) {
                    case EXPONENTIAL:
                        workPolicy = WorkBackoffPolicy.EXPONENTIAL;
                        break;
                    case LINEAR:
                        workPolicy = WorkBackoffPolicy.LINEAR;
                        break;
                    default:
                        // An unexpected enum constant ends the call here, before anything is
                        // enqueued.
                        WhenBranches.noMatch();
                        return;
                }
                delayed.setBackoff(workPolicy, delay);
            }
        }
        if (tag != null) {
            delayed.tags.add(tag);
        }
        // Built only after every spec field is set, since the built request is what gets enqueued.
        PeriodicRequest periodicRequest = (PeriodicRequest) delayed.build();
        WorkManagerCore workManager = (WorkManagerCore) this.secondary;
        PeriodicTaskReplacePolicy existingPolicy = request.existingWorkPolicy;
        PeriodicReplacePolicy replacePolicy;
        // A missing policy uses the shared periodic default.
        if (existingPolicy != null) {
            switch (existingPolicy) {
                case KEEP:
                    replacePolicy = PeriodicReplacePolicy.KEEP;
                    break;
                case REPLACE:
                    replacePolicy = PeriodicReplacePolicy.REPLACE;
                    break;
                case UPDATE:
                    replacePolicy = PeriodicReplacePolicy.UPDATE;
                    break;
                default:
                    WhenBranches.noMatch();
                    return;
            }
            if (replacePolicy == null) {
                replacePolicy = WorkMapping.DEFAULT_PERIODIC_POLICY;
            }
        } else {
            replacePolicy = WorkMapping.DEFAULT_PERIODIC_POLICY;
        }
        // UPDATE runs as a traced operation on the serial executor, labelled with the unique name;
        // for example, "sync" gives enqueueUniquePeriodic_sync. KEEP maps to KEEP, and anything
        // else to REPLACE, for a single-request unique chain.
        if (replacePolicy == PeriodicReplacePolicy.UPDATE) {
            WorkTracing tracer = workManager.configuration.tracer;
            String label = "enqueueUniquePeriodic_".concat(uniqueName);
            SerialTaskExecutor serialExecutor = (SerialTaskExecutor) workManager.executor.serial;
            Operations.launch(tracer, label, serialExecutor, new PeriodicUpdateTask(workManager, uniqueName, periodicRequest, 5));
        } else {
            WorkReplacePolicy policy = replacePolicy == PeriodicReplacePolicy.KEEP ? WorkReplacePolicy.KEEP : WorkReplacePolicy.REPLACE;
            new ContinuationRequest(workManager, uniqueName, policy, Collections.singletonList(periodicRequest), 0).enqueue();
        }
        if (inputData != null) {
            WorkMapping.convertInput(inputData);
        }
        System.currentTimeMillis();
        // The getClass calls throw NullPointerException if primary is null, and by then the work
        // has already been enqueued.
        Context context = (Context) this.primary;
        TaskStatus status = TaskStatus.SCHEDULED;
        context.getClass();
        status.getClass();
    }

    /**
     * Translates a one-time task request into a unique one-time work request. The same input,
     * delay, constraint, backoff and tag steps as the periodic path are followed by the expedited
     * settings and the replace policy mapping.
     */
    public void enqueueOneTime(OneOffTaskRequest request) {
        Map inputData = request.inputData;
        Context context = (Context) this.primary;
        String uniqueName = request.uniqueName;
        Boolean expedited = request.isExpedited;
        // Expedited work only warns when the short foreground service permission is not declared;
        // scheduling still goes on.
        if (Equality.areEqual(expedited, Boolean.TRUE)) {
            PermissionCheck.warnIfUndeclared(context, "android.permission.FOREGROUND_SERVICE_SHORT_SERVICE", "expedited work (setExpedited)", "FOREGROUND_SERVICE_SHORT_SERVICE is declared by the plugin by default; keep it if you use expedited work (see the workmanager_android README, issue #725).");
        }
        RequestBuilder builder = new OneTimeRequestBuilder(BackgroundWorker.class);
        // The payload is converted only when input data exists.
        WorkData data = TaskInput.build(request.taskName, inputData != null ? WorkMapping.convertInput(inputData) : null, request.options, uniqueName);
        builder.spec.input = data;
        Long initialDelay = request.initialDelay;
        // A null initial delay means the work can start without waiting.
        RequestBuilder delayed = (OneTimeRequestBuilder) builder.setInitialDelay(initialDelay != null ? initialDelay.longValue() : 0L);
        TaskConstraints taskConstraints = request.constraints;
        WorkConstraints constraints;
        if (taskConstraints != null) {
            constraints = WorkMapping.toConstraints(taskConstraints);
        } else {
            constraints = WorkMapping.DEFAULT_CONSTRAINTS;
        }
        delayed.spec.constraints = constraints;
        BackoffSettings backoff = request.backoffPolicy;
        // Both the backoff policy and the delay must be non-null for either to apply.
        if (backoff != null) {
            Long delay = backoff.delay;
            TaskBackoffPolicy policy = backoff.policy;
            if (policy != null && delay != null) {
                WorkBackoffPolicy workPolicy;
                switch (policy) {
                    case EXPONENTIAL:
                        workPolicy = WorkBackoffPolicy.EXPONENTIAL;
                        break;
                    case LINEAR:
                        workPolicy = WorkBackoffPolicy.LINEAR;
                        break;
                    default:
                        WhenBranches.noMatch();
                        return;
                }
                delayed.setBackoff(workPolicy, delay);
            }
        }
        String tag = request.tag;
        if (tag != null) {
            delayed.tags.add(tag);
        }
        // Quota policy applies only to expedited work. A missing policy falls back to running the
        // request as ordinary work rather than dropping it.
        if (Equality.areEqual(expedited, Boolean.TRUE)) {
            TaskQuotaPolicy taskQuotaPolicy = request.outOfQuotaPolicy;
            WorkQuotaPolicy quotaPolicy;
            if (taskQuotaPolicy != null) {
                switch (taskQuotaPolicy) {
                    case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
                        quotaPolicy = WorkQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
                        break;
                    case DROP_WORK_REQUEST:
                        quotaPolicy = WorkQuotaPolicy.DROP_WORK_REQUEST;
                        break;
                    default:
                        WhenBranches.noMatch();
                        return;
                }
                if (quotaPolicy == null) {
                    quotaPolicy = WorkQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
                }
            } else {
                quotaPolicy = WorkQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
            }
            WorkSpecData spec = delayed.spec;
            spec.expedited = true;
            spec.quotaPolicy = quotaPolicy;
        }
        OneTimeRequest oneTimeRequest = (OneTimeRequest) delayed.build();
        WorkManagerCore workManager = (WorkManagerCore) this.secondary;
        TaskReplacePolicy existingPolicy = request.existingWorkPolicy;
        WorkReplacePolicy replacePolicy;
        // APPEND and UPDATE both map to APPEND_OR_REPLACE, so a one-time request never replaces in
        // place as an update. A missing policy uses the shared default.
        if (existingPolicy != null) {
            switch (existingPolicy) {
                case APPEND:
                    replacePolicy = WorkReplacePolicy.APPEND_OR_REPLACE;
                    break;
                case KEEP:
                    replacePolicy = WorkReplacePolicy.KEEP;
                    break;
                case REPLACE:
                    replacePolicy = WorkReplacePolicy.REPLACE;
                    break;
                case UPDATE:
                    replacePolicy = WorkReplacePolicy.APPEND_OR_REPLACE;
                    break;
                default:
                    WhenBranches.noMatch();
                    return;
            }
            if (replacePolicy == null) {
                replacePolicy = WorkMapping.DEFAULT_POLICY;
            }
        } else {
            replacePolicy = WorkMapping.DEFAULT_POLICY;
        }
        // Enqueued as a one-element chain under the unique name, so the replace policy applies
        // against existing work with that name.
        List list = Lists.of(oneTimeRequest);
        new ContinuationRequest(workManager, uniqueName, replacePolicy, list, 0).enqueue();
        if (inputData != null) {
            WorkMapping.convertInput(inputData);
        }
        System.currentTimeMillis();
        // As in the periodic path, these getClass calls throw NullPointerException only after the
        // work was enqueued, if context is null.
        TaskStatus status = TaskStatus.SCHEDULED;
        context.getClass();
        status.getClass();
    }
}
