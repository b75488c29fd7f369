// Stand-in for Play Billing's ProxyBillingActivity (com.android.billingclient.api), which shows the
// store's buy screen; the stand-in store answers every purchase flow as cancelled before this.
package com.android.billingclient.api;

import android.app.Activity;

public final class ProxyBillingActivity extends Activity {
}
