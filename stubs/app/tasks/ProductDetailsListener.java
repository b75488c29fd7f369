// Stand-in for Play Billing's ProductDetailsResponseListener under the name BillingManager uses.
package app.tasks;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductDetailsResponse(ArrayList<ProductInfo> products);
}
