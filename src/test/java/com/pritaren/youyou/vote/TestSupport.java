package com.pritaren.youyou.vote;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritaren.youyou.vote.ui.activity.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.concurrent.Callable;

import voteserver.VoteServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in on the port of the kingvote.base_url setting, once per JVM, and lets
 * the main looper run until the app's answers have arrived.
 */
public final class TestSupport {
    public static final float START_BALANCE = 100f;
    public static final String URL = "http://vote.test/1";
    private static VoteServer sServer;

    public static synchronized void startServer() {
        if (sServer == null) {
            sServer = VoteServer.start(URI.create(System.getProperty("kingvote.base_url")).getPort(), START_BALANCE);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /** Registers through LaunchActivity (permissions granted); returns the intent it started. */
    public static Intent register() throws Exception {
        startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(launch::isFinishing);
        return shadowOf(launch).getNextStartedActivity();
    }

    /** The text of the TextView with the given id under view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a product row on the Home tab; returns the intent it started. */
    public static Intent tapProduct(Activity home, int row) {
        ((ListView) home.findViewById(R.id.nslvVoteType)).getChildAt(row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Fills the buy form's URL and phone, submits and returns the payment sheet's list. */
    public static RecyclerView sheet(Activity form) {
        ((TextView) form.findViewById(R.id.et_buy_vote_url)).setText(URL);
        ((TextView) form.findViewById(R.id.et_buy_vote_phone)).setText("13800138000");
        form.findViewById(R.id.tv_buy_vote_submit_order).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvPaymentMethod);
    }

    /** Submits the buy form, picks the sheet's row (0 Alipay, 1 balance) and waits for a toast. */
    public static void pay(Activity form, int row) throws Exception {
        ShadowToast.reset();
        sheet(form).getChildAt(row).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
