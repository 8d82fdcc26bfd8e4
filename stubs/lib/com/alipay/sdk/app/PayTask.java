// Plain stand-in for the Alipay SDK's PayTask, a billing service: it takes no payment and answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in: it makes no payment and always answers unpaid (resultStatus "4000", failed),
 * unless a test has set another status with setResultStatusForTest.
 */
public class PayTask {

    private static volatile String sResultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus later payV2 calls answer with. */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus;
    }

    /** Answers at once with the resultStatus, result and memo keys; no money moves. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", "No payment is made in this build.");
        return result;
    }
}
