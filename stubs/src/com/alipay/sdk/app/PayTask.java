// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): payV2 answers like the SDK does when the user
// leaves the cashier without paying (resultStatus "6001"). Nothing is ever paid here; only a test's own call
// to setTestAnswer makes it answer another status. Payment is confirmed by the server's
// pay result alone.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    /** "6001": the user cancelled. */
    public static final String RESULT_STATUS_CANCELLED = "6001";

    private static volatile Function<String, String> testAnswer = null;

    /**
     * The activity is ignored here, while the SDK's PayTask uses it to open the Alipay cashier.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Test hook: the status is computed from the order string while the cashier is "open" (payV2 blocks its
     * thread), so a test can act on the order first; null restores the cancelled answer.
     */
    public static void setTestAnswer(Function<String, String> answer) {
        testAnswer = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Function<String, String> answer = testAnswer;
        String status = answer != null ? answer.apply(orderInfo) : RESULT_STATUS_CANCELLED;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", RESULT_STATUS_CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}
