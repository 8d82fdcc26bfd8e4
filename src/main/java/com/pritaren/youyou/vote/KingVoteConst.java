/*
 * Holds app-wide constants: the crash-report app id, payment and withdrawal method ids, intent
 * extra keys, platform codes and the connectivity-change broadcast action. Payment ids are
 * strings, while withdrawal methods and platforms are ints.
 */
package com.pritaren.youyou.vote;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KingVoteConst {
    /**
     * bugly: app id;
     */
    public final static String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    /**
     * 人民币支付宝方式id
     */
    public static final String PAYMENT_BY_ALIPAY_ID = "1";
    /**
     * 余额支付方式id
     */
    public static final String PAYMENT_BY_BALANCE_ID = "3";

    /**
     * 提现方式: 支付宝方式
     */
    public static final int DRAW_METHOD_ALIPAY = 1;
    /**
     * 提现方式: 微信
     */
    public static final int DRAW_METHOD_WECHAT = 2;

    public static final String EXTRA_DATA = "extra_data";

    /**
     * 补充信息intent参数: voteTitle
     */
    public static final String EXTRA_VOTE_TITLE = "extra_vote_title";

    /**
     * 补充信息intent参数: voteType
     */
    public static final String EXTRA_VOTE_TYPE = "extra_vote_type";

    /**
     * android平台;
     */
    public static final int ANDROID = 1;
    /**
     * ios平台;
     */
    public static final int IOS = 2;

    /**
     * Lint limits int values marked with PlatformType to ANDROID or IOS. SOURCE retention means
     * the annotation is dropped from the class files.
     */
    @IntDef({ANDROID, IOS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatformType {

    }

    /**
     * Same string as ConnectivityManager.CONNECTIVITY_ACTION, so a receiver registered with it
     * hears network switches.
     */
    public static final String NETWORK_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
}
