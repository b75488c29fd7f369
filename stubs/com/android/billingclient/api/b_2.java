// Stand-in for Play Billing's table of BillingResults (minified b_2), named from their callers:
// 0 OK, 1 user cancelled, 3 billing unavailable, 5 developer error, -1 service disconnected,
// -2 feature not supported, -3 service timeout.
package com.android.billingclient.api;

public final class b_2 {
    public static final a_2 b = a(-2, "Client does not support acknowledging purchases.");
    public static final a_2 c = a(3, "Billing service unavailable on device.");
    public static final a_2 d = a(5, "Client is already in the process of connecting to the billing service.");
    public static final a_2 f = a(-2, "Client does not support extra params.");
    public static final a_2 g = a(5, "Invalid purchase token.");
    public static final a_2 i = a(0, "");
    public static final a_2 j = a(-1, "Service connection is disconnected.");
    public static final a_2 k = a(-3, "Timeout communicating with service.");
    public static final a_2 l = a(-2, "Client does not support subscriptions.");
    public static final a_2 m = a(-2, "Client does not support multi-item purchases.");
    public static final a_2 n = a(-2, "Client does not support offer tokens.");
    public static final a_2 o = a(-2, "Client does not support ProductDetails.");
    public static final a_2 q = a(5, "No purchases updated listener is set.");

    public static a_2 a(int code, String debugMessage) {
        return new a_2(code, debugMessage);
    }
}
