package x;

import android.content.Context;

import app.billing.BillingManager;

/**
 * The answer to BillingManager.queryPurchases for in-app products: handled as n1_2.
 */
public final class o1_2 extends n1_2 {

    public o1_2(int kind, BillingManager manager, Context context) {
        super(kind, manager, context);
    }
}
