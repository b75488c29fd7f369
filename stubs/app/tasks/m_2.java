// Stand-in for an R8-merged lambda class (minified app.tasks.m_2) in the two forms the code makes:
// Play Billing's acknowledge timeout (kind 1: the listener hears SERVICE_TIMEOUT) and Mobile Ads'
// initialization task.
package app.tasks;

import android.content.Context;

import com.android.billingclient.api.b_2;

import tasks.BillingConnection;

public final class m_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public m_2(int kind, BillingConnection client, AcknowledgeListener listener) {
        this.kind = kind;
        first = client;
        second = listener;
    }

    public m_2(v8.s2_2 manager, Context context) {
        kind = 0;
        first = manager;
        second = context;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AcknowledgeListener) second).a(b_2.k);
        } else {
            ((v8.s2_2) first).e((Context) second);
        }
    }
}
