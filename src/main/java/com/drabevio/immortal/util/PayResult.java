/*
 * Copies resultStatus, result and memo from a result map, and missing keys leave fields null. Only
 * resultStatus has a getter. toString prints all three in the form
 * resultStatus={...};memo={...};result={...}.
 */
package com.drabevio.immortal.util;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
