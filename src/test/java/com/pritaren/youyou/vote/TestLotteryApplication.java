package com.pritaren.youyou.vote;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/** Robolectric makes one application per test in a JVM, but Glide's view-tag id may be set once: clear it. */
public class TestLotteryApplication extends LotteryApplication {
    @Override
    public void onCreate() {
        try {
            Field tagId = ViewTarget.class.getDeclaredField("tagId");
            tagId.setAccessible(true);
            tagId.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
