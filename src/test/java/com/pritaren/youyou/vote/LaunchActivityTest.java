package com.pritaren.youyou.vote;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void firstLaunchAsksPermissionsRegistersAndOpensHome() throws Exception {
        final LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferenceHelper.getInstance().getMemberId(activity).isEmpty());
    }
}
