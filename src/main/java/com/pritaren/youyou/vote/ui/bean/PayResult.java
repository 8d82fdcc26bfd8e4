/*
 * Copies the two entries it needs out of the raw map once, at construction, so later changes to
 * the map do not reach it.
 */
package com.pritaren.youyou.vote.ui.bean;

import java.util.Map;

/**
 * Reads the map returned by PayTask.payV2. resultStatus "9000" means paid.
 */
public class PayResult {

    private String mResultStatus;
    private String mResult;

    public PayResult(Map<String, String> rawResult) {
        // A missing key leaves the field null.
        mResultStatus = rawResult.get("resultStatus");
        mResult = rawResult.get("result");
    }

    public String getResultStatus() {
        return mResultStatus;
    }

    public String getResult() {
        return mResult;
    }
}
