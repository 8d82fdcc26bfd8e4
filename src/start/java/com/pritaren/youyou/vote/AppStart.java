// The app's start under Robolectric, standing in for the Android host: not one of the tests.
package com.pritaren.youyou.vote;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritaren.youyou.vote.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import voteserver.VoteServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the server stand-in, launches the launcher activity, grants its permissions, follows to
 * Home and prints and saves (target/screens) each tab. Home is never destroyed: its onDestroy exits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server listens on the port of the kingvote.base_url property, so the app's requests
        // reach it.
        VoteServer.start(URI.create(System.getProperty("kingvote.base_url")).getPort(), 100f);
        Application app = RuntimeEnvironment.getApplication();
        // Finds the launcher from the package's launch intent rather than naming a class, so this
        // follows whichever activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so by now the activity has made its
        // permission request.
        final Activity launchActivity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Grants exactly what was last requested, then delivers the result by hand, since
        // Robolectric shows no permission dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(launchActivity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        launchActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // A finishing launch activity is taken as the sign that it has started its next screen.
        waitFor(() -> launchActivity.isFinishing());

        // Robolectric records started activities without launching them, so Home is built here
        // from the recorded intent.
        Intent next = shadowOf(launchActivity).getNextStartedActivity();
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tl_bottom_bar);
        // Each tab is selected and then waited on until its own views appear: product titles, case
        // titles, then the Me page becoming visible.
        tabs.getTabAt(0).select();
        waitFor(() -> !texts(home, R.id.tv_vote_title).isEmpty());
        System.out.println("Home: products " + texts(home, R.id.tv_vote_title));
        save(home, "home");
        tabs.getTabAt(1).select();
        waitFor(() -> !texts(home, R.id.tv_case_title).isEmpty());
        System.out.println("Cases: " + texts(home, R.id.tv_case_title));
        save(home, "cases");
        tabs.getTabAt(2).select();
        waitFor(() -> home.findViewById(R.id.refreshLayoutPerson).getVisibility() == View.VISIBLE);
        System.out.println("Me: " + texts(home, R.id.tv_mine_member_id) + " " + texts(home, R.id.tv_mine_balance));
        save(home, "me");
    }

    /** Lets the main looper and its clock run until the condition holds, then 1 s more for images. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 10 s wall-clock deadline; each pass advances the main looper's clock 20 ms and also
        // sleeps 20 ms, so work on other threads can post its results back.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not shown in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // 20 passes of 50 ms make the extra second in both the looper's clock and real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts of the shown TextViews with this id. */
    private static List<String> texts(Activity activity, int id) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // isShown also checks ancestors, so a hidden view prunes its whole subtree and texts
        // reports only what is on screen, leaving out the rows of tabs that are not selected.
        if (!view.isShown()) return;
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        // The loop condition doubles as the ViewGroup check, so leaf views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Draws the whole decor view at the configured 411x891 dp and xhdpi, about 822 by 1782 px;
        // NATIVE graphics mode makes the drawing real.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens if missing; the path is relative to the working directory.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
