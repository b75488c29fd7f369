// Stand-in for Play Billing's BillingFlowParams under the name BillingActivity uses.
package tasks;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowParams {
    public boolean hasSkuPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public UpdateParams updateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean offerPersonalized;
    public List<ProductParams> productParamsList;

    /** SubscriptionUpdateParams. */
    public static final class UpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
        public String externalTransactionId;
    }

    /** ProductDetailsParams. */
    public static final class ProductParams {
        public final StoreProduct product;
        public final String offerToken;

        /**
         * Copies the builder's fields with no checks, unlike Play Billing's build(), which throws
         * when product details are missing.
         */
        public ProductParams(Builder builder) {
            product = builder.product;
            offerToken = builder.offerToken;
        }

        public static final class Builder {
            public StoreProduct product;
            public String offerToken;
        }
    }
}
