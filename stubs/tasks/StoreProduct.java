// Stand-in for Play Billing's ProductDetails under the name BillingActivity uses, made from a
// catalogue entry: productId, type ("subs" or "inapp"), title, name, description, formattedPrice,
// offerToken. A subscription has one offer with one pricing phase; an in-app product a one-time offer.
package tasks;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class StoreProduct {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String title;
    public final String name;
    public final String description;
    public final String skuDetailsToken;
    public final String serializedDocId;
    public final List<SubscriptionOffer> subscriptionOffers;
    private final OneTimeOffer oneTime;

    public StoreProduct(JSONObject json) {
        this.json = json;
        productId = json.optString("productId");
        productType = json.optString("type");
        title = json.optString("title");
        name = json.optString("name");
        description = json.optString("description");
        skuDetailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocId", null);
        String price = json.optString("formattedPrice");
        String token = json.optString("offerToken");
        // Always builds one offer with one pricing phase from the top-level price and token, and
        // gives any other type, even a missing one, a one-time offer, whereas Play Billing reads
        // each offer and phase from the product JSON.
        subscriptionOffers = "subs".equals(productType) ? Collections.singletonList(new SubscriptionOffer(token, price)) : null;
        oneTime = "subs".equals(productType) ? null : new OneTimeOffer(price, token);
    }

    /** getOneTimePurchaseOfferDetails. */
    public OneTimeOffer getOneTimeDetails() {
        return oneTime;
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTime;
    }

    public static final class SubscriptionOffer {
        public final String offerToken;
        public final Pricing pricing;

        SubscriptionOffer(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            pricing = new Pricing(Collections.singletonList(new PricingPhase(formattedPrice)));
        }
    }

    public static final class Pricing {
        public final List<PricingPhase> phases;

        Pricing(List<PricingPhase> phases) {
            this.phases = phases;
        }
    }

    public static final class PricingPhase {
        public final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }

    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final String offerToken;

        OneTimeOffer(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }
    }
}
