/*
 * Robolectric test of the Cases tab: it waits until the list shows six rows whose icons have all
 * loaded, checks that the titles are distinct and the subtitles filled, then opens the third
 * case's detail screen and closes it with the toolbar's navigation button.
 */
package com.pritaren.youyou.vote;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritaren.youyou.vote.ui.activity.CaseDetailActivity;
import com.pritaren.youyou.vote.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import static com.pritaren.youyou.vote.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaseTest {

    @Test
    @Config(qualifiers = "h2000dp")
    public void casesListAndOpenTheirDetailWhoseBackCloses() throws Exception {
        HomeActivity home = HomeTabTest.startHome();
        ((TabLayout) home.findViewById(R.id.tl_bottom_bar)).getTabAt(1).select();
        RecyclerView list = home.findViewById(R.id.rvCaseList);
        // Any row without a drawable yet returns false, so the wait ends only when six rows exist
        // and every one has its icon.
        TestSupport.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (icon(list.getChildAt(i)).getDrawable() == null) return false;
            }
            return list.getChildCount() == 6;
        });
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            View row = list.getChildAt(i);
            titles.add(text(row, R.id.tv_case_title));
            assertFalse(text(row, R.id.tv_case_subtitle).isEmpty());
            // Application start made Glide keep its request under its own tag id.
            assertNotNull(icon(row).getTag(R.id.kingvote_glide_tag));
            // The keyless tag stays null, so Glide did not use it.
            assertNull(icon(row).getTag());
        }
        // A set of six means no two rows share a title.
        assertEquals(6, titles.size());
        View third = list.getChildAt(2);
        third.performClick();
        // The click starts an activity that Robolectric only records; the intent is checked, then
        // built into the detail screen by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The third row maps to the third detail drawable; 0 is the default when the extra is
        // missing, and no resource id equals it.
        assertEquals(R.drawable.kingvote_case_detail_three_icon, intent.getIntExtra("image_res", 0));
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class, intent).setup().get();
        assertEquals(text(third, R.id.tv_case_title), ((TextView) detail.findViewById(R.id.tv_case_detail_title)).getText().toString());
        ImageView image = detail.findViewById(R.id.iv_case_detail);
        // The detail image is set asynchronously, so its drawable appears only after waiting.
        TestSupport.waitFor(() -> image.getDrawable() != null);
        Toolbar toolbar = detail.findViewById(R.id.tb_case_detail);
        // The toolbar's navigation button is an ImageButton child; clicking every such child must
        // finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(detail.isFinishing());
    }

    private static ImageView icon(View row) {
        return row.findViewById(R.id.iv_case_icon);
    }
}
