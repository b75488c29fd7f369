// Stand-in for Play Billing's buy-intent request with extra params (BuyWithParamsCallable in
// BillingActivity): answered like BuyCallable.
package tasks;

import android.os.Bundle;

public final class BuyWithParamsCallable extends BuyCallable {
    public BuyWithParamsCallable(BillingConnection client, int apiVersion, String productId, String productType,
            PurchaseFlowParams params, Bundle extras) {
        super(client, productId, productType);
    }
}
