/*
 * Covers small standalone helpers: deriving the sender id from Firebase options, an array-backed
 * immutable map, resuming a continuation and the default event encoder. Each test builds its own
 * objects, and none share state.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    static String senderId(String appId, String gcmSenderId) {
        return new AppIdentity(new FirebaseApp(RuntimeEnvironment.getApplication(), new FirebaseOptions(appId, gcmSenderId))).senderId;
    }

    @Test
    public void senderIdComesFromTheOptionsOrTheAppId() {
        // Trace: an explicit gcmSenderId wins. Otherwise the second colon field of a four-field
        // app id is used, so "1:7:android:ab" gives "7". Three fields or an empty second field
        // give null, and an id without colons is returned whole.
        assertEquals("42", senderId("1:7:android:ab", "42"));
        assertEquals("7", senderId("1:7:android:ab", null));
        assertEquals("7", senderId("2:7:ios:cd", null));
        assertNull(senderId("1:7:android", null));
        assertNull(senderId("1::android:ab", null));
        assertEquals("plain-id", senderId("plain-id", null));
    }

    @Test
    public void immutableMapReadsItsArray() {
        // Keys and values alternate in the array and 2 is the entry count. The map must compare
        // and hash like Map.of in both directions and keep array order in keySet, values and
        // toString.
        var map = new ArrayImmutableMap(new Object[]{"a", 1, "b", 2}, 2);
        assertEquals(2, map.get("b"));
        assertTrue(map.containsKey("a"));
        assertFalse(map.containsKey("c"));
        assertTrue(map.containsValue(2));
        assertEquals(List.of("a", "b"), new ArrayList<>(map.keySet()));
        assertEquals(List.of(1, 2), new ArrayList<>(map.values()));
        assertEquals(Map.of("a", 1, "b", 2), map);
        assertEquals(map, Map.of("a", 1, "b", 2));
        assertEquals(Map.of("a", 1, "b", 2).hashCode(), map.hashCode());
        assertEquals("{a=1, b=2}", map.toString());
        assertEquals(9, map.getOrDefault("c", 9));
        // Both the map and its values view reject changes.
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", 3));
        assertThrows(UnsupportedOperationException.class, () -> map.values().clear());
    }

    @Test
    public void resumedContinuationCompletesWithItsResult() {
        var results = new ArrayList<>();
        var completion = new Continuation(null) {
            @Override
            public Object invokeSuspend(Object result) {
                results.add(result);
                return result;
            }
        };
        var call = new SuspendingCall();
        // invoke is expected to suspend. Resuming the wrapping continuation with "done" passes it
        // to the completion once and leaves resumeState at 0.
        assertSame(Continuation.SUSPENDED, call.invoke(null, null, null, completion));
        var continuation = new CallContinuation(call, completion);
        continuation.resumeWith("done");
        assertEquals(List.of("done"), results);
        assertEquals(0, continuation.resumeState);
    }

    @Test
    public void eventEncoderAlwaysFails() {
        // Neither call returns normally: null input throws NullPointerException and a String event
        // throws ClassCastException.
        assertThrows(NullPointerException.class, () -> DefaultEventEncoder.INSTANCE.encode(null, null));
        assertThrows(ClassCastException.class, () -> DefaultEventEncoder.INSTANCE.encode("event", null));
    }
}
