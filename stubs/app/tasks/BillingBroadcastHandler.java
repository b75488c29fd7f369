// Stand-in for Play Billing's BillingClient implementation under the name BillingManager uses: the
// client of tasks.BillingConnection, made with the app's params (not used) and purchases listener.
package app.tasks;

import android.content.Context;

import tasks.BillingConnection;

public final class BillingBroadcastHandler extends BillingConnection {
    public BillingBroadcastHandler(Object params, Context context, PurchasesListener listener) {
        super(context, listener);
    }
}
