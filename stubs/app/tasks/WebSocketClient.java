// Stand-in for Play Billing's service connection under the name BillingManager uses: connected, it
// marks the client ready and reports OK.
package app.tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

import tasks.BillingConnection;

public final class WebSocketClient implements ServiceConnection {
    private final BillingConnection client;
    private final SetupListener listener;

    public WebSocketClient(BillingConnection client, SetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.state = 2;
        listener.onSetupFinished(b_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.state = 0;
    }
}
