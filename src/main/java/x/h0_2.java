package x;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingManager;
import app.billing.ToastRunnable;
import app.tasks.AcknowledgeListener;

import com.android.billingclient.api.BillingResult;

/**
 * The acknowledgement's answer: an acknowledged purchase makes the user subscribed
 * (billingSequence 1), shows the subscribed toast and sends "billing_ok", which closes the
 * billing screen.
 */
public final class h0_2 implements AcknowledgeListener {

    public final int kind;
    public final BillingManager manager;
    public final Context context;

    public h0_2(int kind, BillingManager manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void a(BillingResult result) {
        if (result.a == 0) {
            subscribed(context);
        }
    }

    public static void subscribed(Context context) {
        BillingManager.billingSequence.set(1);
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context));
        context.sendBroadcast(new Intent("billing_ok"));
    }
}
