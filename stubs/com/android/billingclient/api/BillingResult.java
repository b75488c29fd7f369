// Stand-in for Play Billing's BillingResult (com.android.billingclient.api).
package com.android.billingclient.api;

public class BillingResult {
    /** The response code. */
    public final int a;
    /** The debug message. */
    public final String b;

    public BillingResult(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "BillingResult(" + a + ", " + b + ")";
    }
}
