// Stand-in for Play Billing's Purchase (com.android.billingclient.api): its JSON (minified field c).
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject c) {
        this.c = c;
    }
}
