// Stand-in for Play Billing's buy-intent request (BuyCallable in BillingActivity): the stand-in
// store answers every purchase as cancelled by the user (response code 1).
package tasks;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyCallable implements Callable<Bundle> {
    public BuyCallable(BillingConnection client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 1);
        response.putString("DEBUG_MESSAGE", "The user cancelled the purchase.");
        return response;
    }
}
