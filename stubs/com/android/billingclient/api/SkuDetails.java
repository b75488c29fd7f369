// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api); the stand-in client never
// makes one, as the code buys with ProductDetails.
package com.android.billingclient.api;

public final class SkuDetails {
}
