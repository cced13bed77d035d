/*
 * Wraps a result map with resultStatus, result and memo keys. It splits result as an &-separated
 * list of key=value pairs to pull out result_code and auth_code.
 */
package com.drabevio.immortal.util;

import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * Example with removeBrackets true: result a=1&result_code="200"&auth_code="xy" gives
     * resultCode 200 and authCode xy, and with false the quotes stay. A null result leaves both
     * codes null. Pairs without '=' are skipped. A value is cut at its first '=', so any later '='
     * stays in the value. A repeated key keeps its last value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Quotes are stripped only when both ends have one and the length is at least 2, so a
            // lone quote character is kept.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
