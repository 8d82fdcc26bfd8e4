/*
 * Builds the full endpoint URLs for the vote service by appending a fixed path segment to one base
 * address. The base comes from the system property kingvote.base_url when it is set, otherwise
 * from a built-in default. It is read once when the class initializes, so later changes to the
 * property are not seen. Callers get the lazily created shared instance through getInstance() and
 * use it through the IHttpConst methods.
 */
package com.pritaren.youyou.vote.sdk;

public class HttpConst implements IHttpConst {
    private static HttpConst sInstance;

    /**
     * No separator is added when joining, so the base must end with a slash: a base of "X/" with
     * "register" gives "X/register", while "X" would give "Xregister".
     */
    private static final String BASE_URL = System.getProperty("kingvote.base_url", "https://api.service.example/api/");

    private static final String HOME_VOTE_TYPE = "effVoteTypes";
    private static final String VOTE_PRODUCT = "effVoteProducts";
    private static final String REGISTER = "register";
    private static final String MEMBER_INFO = "getMember";
    private static final String ORDER_RECORD = "getOrderRecord";
    private static final String DRAW_RECORD = "getDrawRecord";
    private static final String DRAW_BALANCE = "drawBalance";
    private static final String PAY_BY_BALANCE = "payByBalance";
    private static final String PAY_BY_ALIPAY = "payByAlipay";
    private static final String NEW_VOTE_PRODUCTS = "effNewVoteProducts";
    /**
     * Unlike the other path segments, these two are public, so other classes can read them
     * directly.
     */
    public static final String NEW_PAY_BY_ALIPAY = "newPayByAlipay";
    public static final String NEW_PAY_BY_BALANCE = "newPayByBalance";

    private HttpConst() {
    }

    /**
     * Creates the instance on the first call; the second null check inside the lock stops a thread
     * that waited on the lock from creating another one.
     */
    public static HttpConst getInstance() {
        if (sInstance == null) {
            synchronized (HttpConst.class) {
                if (sInstance == null) {
                    sInstance = new HttpConst();
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getHomeVoteTypesUrl() {
        return BASE_URL + HOME_VOTE_TYPE;
    }

    @Override
    public String getVoteProductsUrl() {
        return BASE_URL + VOTE_PRODUCT;
    }

    @Override
    public String getRegisterUrl() {
        return BASE_URL + REGISTER;
    }

    @Override
    public String getMemberInfoUrl() {
        return BASE_URL + MEMBER_INFO;
    }

    @Override
    public String getOrderRecordUrl() {
        return BASE_URL + ORDER_RECORD;
    }

    @Override
    public String getDrawRecordUrl() {
        return BASE_URL + DRAW_RECORD;
    }

    @Override
    public String getPayByBalanceUrl() {
        return BASE_URL + PAY_BY_BALANCE;
    }

    @Override
    public String getPayByAlipayUrl() {
        return BASE_URL + PAY_BY_ALIPAY;
    }

    @Override
    public String getDrawBalanceUrl() {
        return BASE_URL + DRAW_BALANCE;
    }

    @Override
    public String getNewVoteProductUrl() {
        return BASE_URL + NEW_VOTE_PRODUCTS;
    }

    @Override
    public String getNewBalancePayUrl() {
        return BASE_URL + NEW_PAY_BY_BALANCE;
    }

    @Override
    public String getNewAlipayUrl() {
        return BASE_URL + NEW_PAY_BY_ALIPAY;
    }
}
