/*
 * Tests LaunchActivity's start-up paths against the local vote server: granting its two
 * permissions registers a member and opens Home, a stored member id opens Home after a delay, and
 * being offline or refusing permissions shows an error dialog. answerPermissions builds the
 * activity, grants or denies what it asked for and feeds the answer back; each test then follows
 * what the activity starts or shows.
 */
package com.pritaren.youyou.vote;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritaren.youyou.vote.helper.SharedPreferenceHelper;
import com.pritaren.youyou.vote.ui.activity.HomeActivity;
import com.pritaren.youyou.vote.ui.activity.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        // Registration needs the server; startServer starts it only once per JVM, so calling it
        // before every test is cheap.
        TestSupport.startServer();
    }

    @Test
    public void firstLaunchAsksPermissionsRegistersAndOpensHome() throws Exception {
        final LaunchActivity activity = answerPermissions(PackageManager.PERMISSION_GRANTED);
        // Registration goes through the server asynchronously; the activity finishes once it has
        // started Home.
        TestSupport.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // After registration a member id is stored, which is what lets later launches skip it.
        assertFalse(SharedPreferenceHelper.getInstance().getMemberId(activity).isEmpty());
    }

    @Test
    public void storedMemberOpensHomeAfterHalfSecond() {
        // The member id must be stored before the activity is built, so it takes the stored-member
        // path.
        SharedPreferenceHelper.getInstance().setMemberId(RuntimeEnvironment.getApplication(), "10001");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The looper clock moves 400 ms and nothing is started yet; 100 ms more, 500 ms in all,
        // opens Home, so the delay lies between 400 and 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsErrorDialogWhoseConfirmRetries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline; the previous info is kept to
        // restore it.
        shadowOf(cm).setActiveNetworkInfo(null);
        final LaunchActivity activity = answerPermissions(PackageManager.PERMISSION_GRANTED);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.kingvote_net_error), dialog.getTitleView().getText().toString());
        // The network is restored before the confirm button is pressed, so the retry can register
        // and open Home.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionShowsErrorDialogWhoseCancelCloses() {
        // With a denial the permissions are never granted on the application shadow.
        LaunchActivity activity = answerPermissions(PackageManager.PERMISSION_DENIED);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.kingvote_no_permission_title), dialog.getTitleView().getText().toString());
        // The cancel button closes the launch screen instead of retrying.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    private static LaunchActivity answerPermissions(int result) {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Launch asks for exactly two permissions in one request; the answer below needs one
        // result per permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application shadow makes later permission checks pass; a denial
            // leaves them refused.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The request code is passed back as received, so the activity recognises its own request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        return activity;
    }
}
