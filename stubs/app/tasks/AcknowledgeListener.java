// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: the acknowledgement's listener
// (x.h0_2 in BillingManager), called as a(result).
package app.tasks;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgeListener {
    void a(BillingResult result);
}
