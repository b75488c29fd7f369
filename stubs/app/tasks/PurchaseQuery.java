// Stand-in for Play Billing's QueryPurchasesParams under the name BillingManager uses.
package app.tasks;

public final class PurchaseQuery {
    public final String productType;

    public PurchaseQuery(Builder builder) {
        productType = builder.productType;
    }

    public static final class Builder {
        public String productType;
    }
}
