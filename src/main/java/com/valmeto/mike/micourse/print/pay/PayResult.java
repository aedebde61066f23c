package com.valmeto.mike.micourse.print.pay;

/**
 * 支付宝支付结果
 * <p/>
 * 解析支付宝返回的 "resultStatus={9000};memo={...};result={...}" 形式的字符串
 */
final class PayResult {
    private String status;
    private String resultInfo;

    /**
     * Splits the reply at ";" and keeps the text inside the braces of each known key. A missing
     * key leaves its field null.
     */
    PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        String[] parts = rawResult.split(";");
        for (String part : parts) {
            if (part.startsWith("resultStatus")) {
                status = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                resultInfo = getValue(part, "result");
            }
        }
    }

    /**
     * "resultStatus={9000}" with key "resultStatus" gives "9000".
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * 支付结果状态码，如 9000 成功，8000 处理中
     */
    final String getStatus() {
        return status;
    }

    final String getResultInfo() {
        return resultInfo;
    }
}
