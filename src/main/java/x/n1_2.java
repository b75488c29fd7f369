package x;

import android.content.Context;

import app.billing.BillingManager;
import app.tasks.PurchasesResponseListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The answer to BillingManager.queryPurchases (subscriptions here, in-app in o1_2): a purchase
 * already acknowledged makes the user subscribed; one not yet acknowledged is acknowledged first.
 */
public class n1_2 implements PurchasesResponseListener {

    public final int kind;
    public final BillingManager manager;
    public final Context context;

    public n1_2(int kind, BillingManager manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.c.optBoolean("acknowledged", true)) {
                h0_2.subscribed(context);
            } else {
                manager.acknowledgePurchase(context, purchase);
            }
        }
    }
}
