/*
 * Splits an Alipay result string on ';' and keeps the resultStatus and result values with their
 * braces stripped; parts with other keys such as memo are skipped, and a null string leaves both
 * fields null.
 */
package com.lorriria.ui.alipay;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}", taken
 * apart. Status 9000 means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result, since both start with "result"; in the
            // other order the status would be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            }
        }
    }

    private static String value(String part, String key) {
        // Skips the key and the '=' after it, so "resultStatus={9000}" gives "{9000}", then the
        // braces are dropped, leaving "9000".
        String rest = part.substring(key.length() + 1);
        return rest.startsWith("{") && rest.endsWith("}") ? rest.substring(1, rest.length() - 1) : rest;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
