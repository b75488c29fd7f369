// Stand-in for Play Billing's QueryProductDetailsParams under the name BillingManager uses.
package app.tasks;

import java.util.List;

public final class ProductQuery {
    public final List<Product> products;

    public ProductQuery(Builder builder) {
        products = builder.products;
    }

    public static final class Builder {
        private List<Product> products;

        /**
         * Takes any list, even null or empty, unlike Play Billing, whose setProductList throws
         * IllegalArgumentException for an empty list.
         */
        public void setProductList(List<Product> products) {
            this.products = products;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            public Product build() {
                return new Product(this);
            }
        }
    }
}
