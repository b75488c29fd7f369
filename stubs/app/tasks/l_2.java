// Stand-in for Play Billing's acknowledge request (minified app.tasks.l_2): marks the recorded
// purchase with the token acknowledged; the listener hears OK, or ITEM_NOT_OWNED (8) for an
// unknown token.
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import java.util.List;
import java.util.concurrent.Callable;

import params.AcknowledgeParams;
import tasks.BillingConnection;

/**
 * Acknowledges a purchase by marking each in-memory purchase BillingConnection holds with a
 * matching token, whereas Play Billing sends the request to the Play Store's billing service.
 */
public final class l_2 implements Callable<Void> {
    private final BillingConnection client;
    private final AcknowledgeParams params;
    private final AcknowledgeListener listener;

    public l_2(BillingConnection client, AcknowledgeParams params, AcknowledgeListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        BillingResult result = b_2.a(8, "Item not owned.");
        synchronized (BillingConnection.class) {
            for (List<Purchase> purchases : BillingConnection.purchases.values()) {
                for (Purchase purchase : purchases) {
                    if (params.purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                        purchase.c.put("acknowledged", true);
                        result = b_2.i;
                    }
                }
            }
        }
        BillingResult answer = result;
        client.handler.post(() -> listener.a(answer));
        return null;
    }
}
