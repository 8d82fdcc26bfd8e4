/*
 * Shows one case page with a toolbar title and an image, both taken from the launching intent.
 * Callers go through start, which writes the two extras under private keys. onCreate then reads
 * them back. Each extra is applied only if it is present, so a missing extra leaves that view as
 * the layout defines it.
 */
package com.pritaren.youyou.vote.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritaren.youyou.vote.R;
import com.pritaren.youyou.vote.base.BaseActivity;

public class CaseDetailActivity extends BaseActivity {

    private final static String TITLE = "title";
    private final static String IMAGE_RES = "image_res";

    /**
     * Builds the intent with the title and drawable resource ID and starts it. This is the only
     * code that knows the extra keys.
     */
    public static void start(Context context, String title, @DrawableRes int imageRes){
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(IMAGE_RES, imageRes);
        // A non-Activity context has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kingvote_activity_case_detail);
        ImageView caseDetail = findViewById(R.id.iv_case_detail);
        TextView caseDetailTitle = findViewById(R.id.tv_case_detail_title);
        Toolbar toolbar = findViewById(R.id.tb_case_detail);
        // The toolbar's navigation icon acts as back by finishing this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(TITLE)){
           caseDetailTitle.setText(intent.getStringExtra(TITLE));
        }

        if (intent != null && intent.hasExtra(IMAGE_RES)){
            // 0 is never a valid resource ID, so it doubles as the "not supplied" default. The
            // check below then skips the Glide load instead of asking it to decode resource 0.
            int imageRes = intent.getIntExtra(IMAGE_RES, 0);
            if (imageRes != 0){
                Glide.with(this).load(imageRes).into(caseDetail);
            }
        }

    }
}
