/*
 * Holds a product ID and its SKU type, both null until set.
 */
package app.billing;

public final class SkuRequest {

    public String skuType;
    public String productId;

    public SkuRequest() {
        skuType = null;
        productId = null;
    }
}
