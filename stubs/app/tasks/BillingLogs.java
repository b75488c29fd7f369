// Stand-in for Play Billing's log events under the name BillingManager uses.
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzga;

public final class BillingLogs {
    public static zzga failure(int reason, int operation, BillingResult result) {
        return new zzga("operation " + operation + ", reason " + reason + ": " + result);
    }

    public static zzga success(int operation) {
        return new zzga("operation " + operation);
    }
}
