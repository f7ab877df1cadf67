/*
 * Reads the resultStatus value out of Alipay's raw pay answer by splitting it on semicolons and
 * stripping the "resultStatus={" prefix and the closing brace.
 */
package com.pelrorio.youtu.alipay;

/**
 * Alipay's answer "resultStatus={9000};memo={...};result={...}": "9000" paid, "8000" pending,
 * anything else not paid.
 */
public class PayResult {
    /**
     * Stays null when the raw answer is null or has no matching part.
     */
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // "resultStatus={9000};memo={}" yields the part "resultStatus={9000}", which
                // leaves "9000"; a later matching part would overwrite it.
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
