// Stand-in for Play Billing's failure log events under the name BillingActivity uses.
package tasks;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.zzga;

public final class ErrorLogger {
    public static zzga failureEvent(int reason, int operation, a_2 result) {
        return app.tasks.BillingLogs.failure(reason, operation, result);
    }
}
