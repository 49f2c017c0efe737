/*
 * Checks identity and credential calls, the availability cache and pending-call completion against
 * local service objects. call() sends a request through a TaskDispatcher built with an
 * IdentityApiClient and returns the task of the CompletionSource that the dispatcher completes, so
 * each assertion reads the call's outcome from that task. The tests share no state; each builds
 * its own clients, cache or owner.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.SparseIntArray;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    static PendingTask call(RemoteServiceClient client, int kind, Object request) {
        var source = new CompletionSource();
        new TaskDispatcher(request, new IdentityApiClient(), kind).accept(client, source);
        return source.task;
    }

    @Test
    public void identityCallsReachTheirServiceWithTheirCodes() {
        var auth = new AuthorizationClientImpl(new SignInServiceStandIn(AuthorizationServiceProxy.DESCRIPTOR));
        var scopes = new Bundle();
        scopes.putStringArrayList("scopes", new ArrayList<>(List.of("email")));
        // Kinds 14, 12 and 13 go to the authorization service: the requested scopes come back as
        // grantedScopes, and the revoke and clear calls succeed.
        var granted = (Bundle) call(auth, 14, new AuthorizationRequest(scopes)).getResult();
        assertEquals(List.of("email"), granted.getStringArrayList("grantedScopes"));
        assertTrue(call(auth, 12, new RevokeAccessRequest(MessagingTest.bundle("account", "a@b"))).isSuccessful());
        assertTrue(call(auth, 13, new ClearTokenRequest(MessagingTest.bundle("token", "t"))).isSuccessful());
        // A revoke request carrying no account is refused with status code 10.
        var refused = call(auth, 12, new RevokeAccessRequest(MessagingTest.bundle("token", "t")));
        assertEquals(10, ((StatusException) refused.getException()).status.statusCode);

        var credentials = new CredentialClientImpl(new SignInServiceStandIn(CredentialServiceProxy.DESCRIPTOR));
        // Kind 16 saves a credential and kind 15 reads it back by id; a query for an id never
        // saved fails.
        assertTrue(call(credentials, 16, new CredentialSave(MessagingTest.bundle("id", "c1"))).isSuccessful());
        assertEquals("c1", ((Bundle) call(credentials, 15, new CredentialQuery(MessagingTest.bundle("id", "c1"))).getResult()).getString("id"));
        assertFalse(call(credentials, 15, new CredentialQuery(MessagingTest.bundle("id", "c2"))).isSuccessful());
    }

    @Test
    public void availabilityIsCheckedOncePerVersion() {
        Context context = RuntimeEnvironment.getApplication();
        var cache = new TaskDispatcher(10);
        // Trace for a cache built from 10: with no package installed the answer is 1. After
        // version 12 is installed, asking 10 again still gives 1, 13 gives 2 and 12 gives 0. After
        // the entry for 10 is overwritten with -1, the lookup returns 0.
        assertEquals(1, cache.resolveIndex(context, () -> 10));
        var info = new PackageInfo();
        info.packageName = AppMetadata.GMS_PACKAGE;
        info.versionCode = 12;
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals(1, cache.resolveIndex(context, () -> 10));
        assertEquals(2, cache.resolveIndex(context, () -> 13));
        assertEquals(0, cache.resolveIndex(context, () -> 12));
        ((SparseIntArray) cache.primary).put(10, -1);
        assertEquals(0, cache.resolveIndex(context, () -> 10));
        // 2 is PackageManager.COMPONENT_ENABLED_STATE_DISABLED. With the package disabled, the
        // used cache answers 0 for 11 while a fresh one answers 3, so earlier lookups change later
        // answers.
        context.getPackageManager().setApplicationEnabledSetting(AppMetadata.GMS_PACKAGE, 2, 0);
        assertEquals(0, cache.resolveIndex(context, () -> 11));
        assertEquals(3, new TaskDispatcher(10).resolveIndex(context, () -> 11));
        // A null supplier is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> cache.resolveIndex(context, null));
    }

    @Test
    public void pendingCallsFailWithTheStatusAndFinishedSourcesAreDropped() {
        var owner = new TaskDispatcher(0);
        var marked = new BasePendingResult();
        var unmarked = new BasePendingResult();
        var markedSource = new CompletionSource();
        var unmarkedSource = new CompletionSource();
        ((Map) owner.primary).put(marked, true);
        ((Map) owner.primary).put(unmarked, false);
        ((Map) owner.secondary).put(markedSource, true);
        ((Map) owner.secondary).put(unmarkedSource, false);
        var status = new Status(8, "interrupted");
        // Both maps hold a boolean flag per pending item. completeAll(false, status) completes
        // only the true-flagged result and source, and completeAll(true, status) completes the
        // rest as well.
        owner.completeAll(false, status);
        assertSame(status, marked.result);
        assertNull(unmarked.result);
        assertSame(status, ((StatusException) markedSource.task.getException()).status);
        assertFalse(unmarkedSource.task.isComplete());
        owner.completeAll(true, status);
        assertTrue(unmarkedSource.task.isComplete());

        // markedSource is already complete. The assertion right after the call expects the
        // listener to have removed it from owner.secondary during the call, and the tracker form
        // likewise drops its source from pending.
        markedSource.task.addOnCompleteListener(DirectExecutors.INSTANCE, new TaskDispatcher(owner, markedSource));
        assertFalse(((Map) owner.secondary).containsKey(markedSource));
        var tracker = new TaskTracker();
        tracker.pending.add(unmarkedSource);
        unmarkedSource.task.addOnCompleteListener(DirectExecutors.INSTANCE, new TaskDispatcher(unmarkedSource, tracker, 0));
        assertTrue(tracker.pending.isEmpty());
    }
}
