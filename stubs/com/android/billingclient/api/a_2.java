// Stand-in for Play Billing's BillingResult under its minified name (a_2).
package com.android.billingclient.api;

public final class a_2 extends BillingResult {
    public a_2(int code, String debugMessage) {
        super(code, debugMessage);
    }
}
