// Stand-in for Play Billing's PurchasesUpdatedListener under the name BillingManager uses.
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
