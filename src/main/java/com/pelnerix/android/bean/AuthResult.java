/*
 * Parses an authorization result map. resultStatus is copied as is, and resultCode is taken from
 * the result_code entry of the &-separated result string. A null map or a missing result leaves
 * the fields null.
 */
package com.pelnerix.android.bean;

import java.util.Map;

/**
 * 支付宝授权返回的结果，result 形如 success="true"&result_code="200"&auth_code="xxx"
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = value.substring("result_code=".length());
                // 去掉值两边的引号
                if (removeBrackets && resultCode.startsWith("\"") && resultCode.endsWith("\"") && resultCode.length() > 1) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
