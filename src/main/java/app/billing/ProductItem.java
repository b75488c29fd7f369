/*
 * Carries one plan across a Parcel as five strings: the store id, three texts and the price.
 * CREATOR rebuilds an item through the Parcel constructor, which must read the strings back in the
 * order writeToParcel writes them.
 */
package app.billing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plan as BillingManager hands it to the billing screen in the "billing_products_parcelable"
 * extra: its store id (sku), texts and formatted price.
 */
public final class ProductItem implements Parcelable {

    public String sku;
    public String title;
    public String name;
    public String description;
    public String price;

    public ProductItem() {
    }

    public ProductItem(Parcel in) {
        // This read order must match writeToParcel exactly. Moving or adding a field on one side
        // only shifts every later value into the wrong field.
        sku = in.readString();
        title = in.readString();
        name = in.readString();
        description = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild items, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
