// Stand-in for Play Billing's AcknowledgePurchaseParams under the name BillingManager uses.
package params;

public final class AcknowledgeParams {
    public String purchaseToken;
}
