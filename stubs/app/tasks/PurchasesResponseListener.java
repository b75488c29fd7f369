// Stand-in for Play Billing's PurchasesResponseListener: the listener of
// BillingBroadcastHandler.queryPurchases (x.n1_2, x.o1_2 in BillingManager).
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
