/*
 * Runs the work-scheduling stack end to end under Robolectric. A TaskDispatcher built from the
 * application exposes its WorkManagerCore, and the tests drive that core's processor, launcher,
 * executor and database directly. Requests enter through enqueueOneTime and enqueuePeriodic and
 * are read back as WorkSpecs by unique name. Progress is seen through the spec's state, through
 * getStatusFuture, and through a listener that records each execution as "id reschedule". Work
 * runs on other threads and delays follow the main looper clock, so tests poll with until() and
 * advance time with idleFor.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulingTest {
    TaskDispatcher dispatcher;
    WorkManagerCore work;
    /**
     * Written from worker threads by the processor listener and read by the test thread, hence the
     * copy-on-write list.
     */
    final List<String> executed = new CopyOnWriteArrayList<>();

    @Before
    public void start() {
        dispatcher = new TaskDispatcher(RuntimeEnvironment.getApplication());
        work = (WorkManagerCore) dispatcher.secondary;
        // The listener list is changed under processor.lock, the same lock the tests hold when
        // they edit runningWorkers and workRuns.
        synchronized (work.processor.lock) {
            work.processor.listeners.add((id, reschedule) -> executed.add(id.workSpecId + " " + reschedule));
        }
    }

    OneOffTaskRequest oneOff(String name, String task, long delaySeconds, TaskReplacePolicy policy) {
        var request = new OneOffTaskRequest();
        request.uniqueName = name;
        request.taskName = task;
        request.initialDelay = delaySeconds;
        request.existingWorkPolicy = policy;
        return request;
    }

    /**
     * Reads all specs inside a database transaction and keeps those with the given unique name;
     * the tests rely on get(0) being the first spec enqueued under that name.
     */
    List<WorkSpec> named(String name) {
        return ((List<WorkSpec>) work.database.runInTransaction(db -> db.specs.values().stream()
                .filter(spec -> name.equals(spec.uniqueName)).toList()));
    }

    Object status(WorkSpec spec) throws Exception {
        return dispatcher.getStatusFuture(spec.id).get(5, TimeUnit.SECONDS);
    }

    /**
     * Polls at most 250 times, idling the main looper and sleeping 20 ms each time, about five
     * seconds in all. It returns silently on timeout, so the assertion that follows reports the
     * failure.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the in-memory spec to reach the state, then checks that the status future agrees.
     */
    void await(WorkSpec spec, WorkState state) throws Exception {
        until(() -> spec.state == state);
        assertEquals(state, status(spec));
    }

    @Test
    public void oneTimeWorkIsStoredThenRunsWithItsInput() throws Exception {
        var request = oneOff("sync", "syncTask", 0, null);
        // The input has a null key, and only {a=1} is expected under TaskInput.PAYLOAD, so null
        // keys are dropped.
        var input = new HashMap<>();
        input.put("a", 1);
        input.put(null, 2);
        request.inputData = input;
        request.tag = "nightly";
        request.isExpedited = true;
        request.constraints = new TaskConstraints();
        request.constraints.requiresCharging = true;
        request.backoffPolicy = new BackoffSettings();
        request.backoffPolicy.policy = TaskBackoffPolicy.LINEAR;
        request.backoffPolicy.delay = 20_000L;
        // With no initial delay the work runs once and is reported as "id false".
        dispatcher.enqueueOneTime(request);

        var spec = named("sync").get(0);
        assertEquals(Map.of("a", 1), spec.data.input.values.get(TaskInput.PAYLOAD));
        assertEquals("syncTask", spec.data.input.values.get(TaskInput.TASK_NAME));
        assertTrue(spec.data.constraints.requiresCharging);
        assertEquals(WorkBackoffPolicy.LINEAR, spec.data.backoffPolicy);
        assertEquals(20_000L, spec.data.backoffDelay);
        assertEquals(Set.of("nightly"), spec.tags);
        assertTrue(spec.data.expedited);
        assertEquals(WorkQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST, spec.data.quotaPolicy);
        await(spec, WorkState.SUCCEEDED);
        until(() -> !executed.isEmpty());
        assertEquals(List.of(spec.id + " false"), executed);
        // An unknown id must yield a null status, not an error.
        assertNull(dispatcher.getStatusFuture("unknown").get());
    }

    @Test
    public void backoffNeedsPolicyAndDelayAndAFailingWorkerFails() throws Exception {
        var request = oneOff("broken", null, 0, null);
        request.backoffPolicy = new BackoffSettings();
        // A delay without a policy is not applied and the spec keeps 30,000 ms. With no task name
        // the worker ends FAILED.
        request.backoffPolicy.delay = 5_000L;
        dispatcher.enqueueOneTime(request);
        var spec = named("broken").get(0);
        assertEquals(30_000L, spec.data.backoffDelay);
        assertFalse(spec.data.expedited);
        await(spec, WorkState.FAILED);
    }

    @Test
    public void uniqueNamePolicies() throws Exception {
        dispatcher.enqueueOneTime(oneOff("keep", "a", 60, null));
        // KEEP leaves the first "keep" spec as the only one.
        dispatcher.enqueueOneTime(oneOff("keep", "b", 0, TaskReplacePolicy.KEEP));
        assertEquals(1, named("keep").size());

        dispatcher.enqueueOneTime(oneOff("replace", "a", 60, null));
        // REPLACE cancels the pending 60-second spec and runs the new one.
        dispatcher.enqueueOneTime(oneOff("replace", "b", 0, TaskReplacePolicy.REPLACE));
        await(named("replace").get(0), WorkState.CANCELLED);
        await(named("replace").get(1), WorkState.SUCCEEDED);

        dispatcher.enqueueOneTime(oneOff("append", "a", 60, null));
        // APPEND chains the new spec after the first through prerequisites. It stays ENQUEUED
        // until idleFor moves the main looper clock past the first spec's 60-second delay, after
        // which both succeed.
        dispatcher.enqueueOneTime(oneOff("append", "b", 0, TaskReplacePolicy.APPEND));
        var first = named("append").get(0);
        var second = named("append").get(1);
        assertEquals(List.of(first.id), second.prerequisites);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkState.ENQUEUED, status(second));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        await(second, WorkState.SUCCEEDED);
        assertEquals(WorkState.SUCCEEDED, status(first));
    }

    PeriodicTaskRequest periodic(String name, long frequency, Long flex, PeriodicTaskReplacePolicy policy) {
        var request = new PeriodicTaskRequest();
        request.uniqueName = name;
        request.taskName = "poll";
        request.frequencySeconds = frequency;
        request.flexIntervalSeconds = flex;
        request.existingWorkPolicy = policy;
        return request;
    }

    @Test
    public void periodicWorkRunsEachIntervalOfAtLeastFifteenMinutes() throws Exception {
        // Trace: 600 s is raised to the 15-minute minimum, 900,000 ms, and a missing flex takes
        // the full interval. Each run is reported as "id true" and the spec returns to ENQUEUED;
        // advancing the looper by 15 minutes brings the next run.
        dispatcher.enqueuePeriodic(periodic("poll", 600, null, null));
        var spec = named("poll").get(0);
        assertEquals(900_000L, spec.data.intervalDuration);
        assertEquals(900_000L, spec.data.flexDuration);
        for (int i = 1; i <= 2; i++) {
            int runs = i;
            until(() -> executed.size() >= runs);
            assertEquals(spec.id + " true", executed.get(i - 1));
            assertEquals(WorkState.ENQUEUED, status(spec));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        }

        // 420 s is likewise raised to 900,000 ms, but an explicit 120 s flex stays at 120,000 ms.
        dispatcher.enqueuePeriodic(periodic("flex", 420, 120L, null));
        assertEquals(900_000L, named("flex").get(0).data.intervalDuration);
        assertEquals(120_000L, named("flex").get(0).data.flexDuration);
    }

    @Test
    public void periodicPoliciesKeepReplaceAndUpdate() throws Exception {
        dispatcher.enqueuePeriodic(periodic("p", 3600, null, null));
        var original = named("p").get(0);
        // KEEP adds nothing to the existing "p" spec.
        dispatcher.enqueuePeriodic(periodic("p", 7200, null, PeriodicTaskReplacePolicy.KEEP));
        assertEquals(1, named("p").size());
        // UPDATE changes the existing spec in place: the generation goes from 0 to 1 and the
        // interval becomes 7,200,000 ms, with no second spec.
        dispatcher.enqueuePeriodic(periodic("p", 7200, null, PeriodicTaskReplacePolicy.UPDATE));
        until(() -> original.generation > 0);
        assertEquals(1, named("p").size());
        assertEquals(1, original.generation);
        assertEquals(7_200_000L, original.data.intervalDuration);
        // REPLACE cancels the original spec and stores a second one.
        dispatcher.enqueuePeriodic(periodic("p", 3600, null, PeriodicTaskReplacePolicy.REPLACE));
        assertEquals(WorkState.CANCELLED, named("p").get(0).state);
        assertEquals(2, named("p").size());

        // UPDATE with no existing "fresh" work creates exactly one spec.
        dispatcher.enqueuePeriodic(periodic("fresh", 3600, null, PeriodicTaskReplacePolicy.UPDATE));
        until(() -> !named("fresh").isEmpty());
        assertEquals(1, named("fresh").size());
    }

    @Test
    public void tokensAreKeptPerWorkId() {
        // Tokens are created on the first findEntry and shared by equal WorkIds, while a different
        // generation is a different key. takeEntry removes the entry, so a second take returns
        // null, and a null id throws NullPointerException.
        var tokens = new TaskDispatcher(new TokenStore());
        var id = new WorkId("w", 0);
        assertFalse(tokens.containsRequest(id));
        var token = tokens.findEntry(id);
        assertSame(token, tokens.findEntry(new WorkId("w", 0)));
        assertTrue(tokens.containsRequest(id));
        assertFalse(tokens.containsRequest(new WorkId("w", 1)));
        assertSame(token, tokens.takeEntry(id));
        assertNull(tokens.takeEntry(id));
        assertThrows(NullPointerException.class, () -> tokens.findEntry(null));
    }

    /**
     * Enqueues a one-off with the given delay and returns its spec, which is still waiting when
     * the delay is long.
     */
    WorkSpec stored(String name, long delaySeconds) {
        dispatcher.enqueueOneTime(oneOff(name, "t", delaySeconds, null));
        return named(name).get(0);
    }

    /**
     * Waits for what the serial executor holds: the status query queues behind it.
     */
    void drain() throws Exception {
        dispatcher.getStatusFuture("none").get(5, TimeUnit.SECONDS);
    }

    @Test
    public void launcherStartsAndStopsWorkForAToken() throws Exception {
        var spec = stored("launch", 600);
        var token = new RunToken(WorkSpecs.idOf(spec));
        // postTask starts the stored spec at once despite its 600-second delay, and the spec ends
        // SUCCEEDED.
        work.launcher.postTask(token, null);
        await(spec, WorkState.SUCCEEDED);

        // A running worker is placed under id "stop" with a run set holding token.
        // postWithPriority with 7 must stop it with reason 7 and remove it from the processor.
        var running = new WorkerWrapper(new WorkerParams(0));
        synchronized (work.processor.lock) {
            work.processor.runningWorkers.put("stop", running);
            work.processor.workRuns.put("stop", new HashSet<>(Set.of(token)));
        }
        work.launcher.postWithPriority(new RunToken(new WorkId("stop", 0)), 7);
        until(() -> running.stopReason != null);
        assertEquals(Integer.valueOf(7), running.stopReason);
        assertNull(work.processor.getWorker("stop"));
    }

    @Test
    public void startedWorkJoinsOrIsHandedOffByGeneration() throws Exception {
        var spec = stored("gen", 600);
        var id = WorkSpecs.idOf(spec);
        // Case 22 starts work for a token. Generation 1, against the stored generation 0, is
        // reported to the listener as "id false" while the spec stays ENQUEUED.
        new SwitchRunnable(new ProcessorRef(work.processor), new RunToken(new WorkId(spec.id, 1)), null, 22).run();
        drain();
        assertEquals(List.of(spec.id + " false"), executed);
        assertEquals(WorkState.ENQUEUED, spec.state);

        var running = new WorkerWrapper(new WorkerParams(0));
        var first = new RunToken(id);
        synchronized (work.processor.lock) {
            work.processor.runningWorkers.put(spec.id, running);
            work.processor.workRuns.put(spec.id, new HashSet<>(Set.of(first)));
        }
        // With a worker already running for the same generation, the new token joins its run set
        // (size 2) and the same worker stays registered.
        new SwitchRunnable(new ProcessorRef(work.processor), new RunToken(id), null, 22).run();
        assertEquals(2, work.processor.workRuns.get(spec.id).size());
        assertSame(running, work.processor.getWorker(spec.id));
        // A token of generation 3 is reported to the listener again but adds nothing to the run
        // set.
        new SwitchRunnable(new ProcessorRef(work.processor), new RunToken(new WorkId(spec.id, 3)), null, 22).run();
        drain();
        assertEquals(2, executed.size());
        assertEquals(2, work.processor.workRuns.get(spec.id).size());
    }

    @Test
    public void workRunsOnNamedThreads() throws Exception {
        var name = new String[1];
        // Tasks given to work.executor are expected to run on threads whose names start with
        // "WM.task-".
        work.executor.execute(() -> name[0] = Thread.currentThread().getName());
        until(() -> name[0] != null);
        assertTrue(name[0], name[0].startsWith("WM.task-"));
    }
}
