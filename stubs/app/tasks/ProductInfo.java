// Stand-in for Play Billing's ProductDetails under the name BillingManager uses (see
// tasks.StoreProduct).
package app.tasks;

import org.json.JSONObject;

import tasks.StoreProduct;

public final class ProductInfo extends StoreProduct {
    public ProductInfo(JSONObject json) {
        super(json);
    }
}
