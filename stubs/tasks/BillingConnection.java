// Stand-in for Play Billing's BillingClient implementation, whose internals BillingActivity and
// BillingManager inline (BillingConnection there, app.tasks.BillingBroadcastHandler here). There is
// no store to bind, so a client is connected once made. Product details come from the catalogue
// file that the system property "stub.billing.catalogue" names (default
// stubs/data/billing_catalogue.json); the only purchases are those a test records with
// recordPurchase; every purchase flow ends as cancelled by the user. Results reach the listeners on
// the main looper.
package tasks;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.tasks.ProductDetailsListener;
import app.tasks.ProductInfo;
import app.tasks.ProductQuery;
import app.tasks.PurchaseQuery;
import app.tasks.PurchasesListener;
import app.tasks.PurchasesResponseListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzga;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingConnection {
    /** The purchases tests recorded, by product type ("subs", "inapp"). */
    public static final Map<String, List<Purchase>> purchases = new HashMap<>();

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state = 2;
    public ServiceConnection connection;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String version = "stub";
    public final String libraryVersion = version;
    public final Updates purchaseUpdates = new Updates();
    public boolean acknowledgeSupported = true;
    public boolean supportsSubscriptions = true;
    public boolean supportsExtraParams = true;
    public boolean supportsMultiItem = true;
    public boolean supportsProductDetails = true;
    public boolean supportsOfferTokens = true;
    public boolean supportsPackageName = true;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public BillingConnection(Context context, PurchasesListener listener) {
        this.context = context;
        purchaseUpdates.listener = listener;
    }

    /** A test's own purchase: unacknowledged, found by later purchase queries. */
    public static synchronized Purchase recordPurchase(String productId, String productType) {
        Map<String, Object> json = new HashMap<>();
        json.put("productId", productId);
        json.put("orderId", "GPA.stub-" + productId);
        json.put("purchaseToken", "token-" + productId);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("acknowledged", false);
        Purchase purchase = new Purchase(new JSONObject(json));
        purchases.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
        return purchase;
    }

    public boolean isReady() {
        return state == 2;
    }

    public void endConnection() {
        state = 3;
    }

    public Handler getHandler() {
        return handler;
    }

    public void logFailure(zzga event) {
        Log.w("StubBilling", "failure " + event);
    }

    public void logSuccess(zzga event) {
        Log.d("StubBilling", "success " + event);
    }

    /** The result when a request cannot be sent. */
    public BillingResult unavailableResult() {
        return b_2.j;
    }

    /** Runs the task in the background; past the timeout it is cancelled and onTimeout runs. */
    public Future<?> submit(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future<?> future = executor.submit(task);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    /** Hands a purchase flow's result to the purchases listener. */
    public void postResult(a_2 result) {
        handler.post(() -> purchaseUpdates.listener.onPurchasesUpdated(result, null));
    }

    public void queryPurchases(PurchaseQuery query, PurchasesResponseListener listener) {
        List<Purchase> found;
        synchronized (BillingConnection.class) {
            found = new ArrayList<>(purchases.getOrDefault(query.productType, new ArrayList<>()));
        }
        handler.post(() -> listener.onQueryPurchasesResponse(b_2.i, found));
    }

    /** Answers with the catalogue's products among the requested ones (id and type). */
    public void queryProductDetails(ProductQuery query, ProductDetailsListener listener) {
        ArrayList<ProductInfo> found = new ArrayList<>();
        try {
            String path = System.getProperty("stub.billing.catalogue", "stubs/data/billing_catalogue.json");
            JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            for (ProductQuery.Product product : query.products) {
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject json = catalogue.getJSONObject(i);
                    if (product.productId.equals(json.getString("productId")) && product.productType.equals(json.getString("type"))) {
                        found.add(new ProductInfo(json));
                    }
                }
            }
        } catch (Exception e) {
            Log.w("StubBilling", "Cannot read the catalogue", e);
        }
        handler.post(() -> listener.onProductDetailsResponse(found));
    }

    /** The purchases broadcast manager. */
    public static final class Updates {
        public PurchasesListener listener;
    }
}
