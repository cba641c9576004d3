package com.obdera.pay.alipay;

/**
 * The result string of a payment, in the form
 * {@code resultStatus={9000};memo={...};result={...}}, taken apart into its three parts.
 * A part that is missing stays null.
 */
public class PayResult {

    String resultStatus;
    String result;
    String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The text between the braces that follow "key=". */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start != 0 || end < prefix.length()) {
            return null;
        }
        return part.substring(prefix.length(), end);
    }
}
