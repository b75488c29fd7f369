// Stand-in for Play Billing's BillingClientStateListener under the name BillingManager uses.
package app.tasks;

import com.android.billingclient.api.BillingResult;

public interface SetupListener {
    void onSetupFinished(BillingResult result);
}
