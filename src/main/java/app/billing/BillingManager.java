/*
 * Connects to the Play billing service, loads details for three subscription products and one
 * in-app product, and sends them to the rest of the app in a "billing_setup_init" broadcast.
 * initialize stores the context, builds the client with a purchase listener and calls connect. A
 * successful setup triggers queryProductDetails and queryPurchases, while a failed one posts a
 * RetryConnectRunnable on the main-thread handler with a growing delay. The two product-detail
 * callbacks share pendingSetups and the product lists, and only the one that finishes second
 * merges the lists and broadcasts them. Purchases whose JSON says they are not acknowledged get
 * acknowledged here.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.tasks.BillingBroadcastHandler;
import app.tasks.BillingLogs;
import app.tasks.ProductDetailsListener;
import app.tasks.ProductInfo;
import app.tasks.ProductQuery;
import app.tasks.PurchaseQuery;
import app.tasks.PurchasesListener;
import app.tasks.SetupListener;
import app.tasks.WebSocketClient;
import app.tasks.l_2;
import app.tasks.m_2;

import collect.FixedList;
import collect.ListFactory;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.ConfigStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import params.AcknowledgeParams;

import app.core.AppConfig;

import x.h0_2;
import x.n1_2;
import x.o1_2;

public final class BillingManager {

    public static final String weeklySku = "ai_weekly_0";
    /**
     * Unlike weeklySku, these IDs are non-final statics, so they can be reassigned;
     * queryProductDetails reads whatever value they hold when it runs.
     */
    public static String monthlySku = "ai_monthly_0";
    public static String yearlySku = "ai_yearly_0";
    public static String inAppSku = "in_app_a";

    public BillingBroadcastHandler billingClient;
    public Handler handler;
    public Context context;
    /**
     * Delay for the next reconnect attempt; it starts at 1 s, and each scheduleRetry call doubles
     * it up to a 15-minute cap.
     */
    public long retryDelayMs = 1000;
    /**
     * These hold the raw ProductInfo lists from the latest subscription and in-app detail
     * responses, and each response replaces its list wholesale.
     */
    public ArrayList<ProductInfo> subsPurchases;
    public ArrayList<ProductInfo> inAppPurchases;

    public static BillingManager instance = null;

    /**
     * Lazily creates the shared instance and checks again under the class lock, so two threads
     * that both pass the first null check still create only one.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null)
                    instance = new BillingManager();
            }
        }
        return instance;
    }

    /**
     * Counts finished product-detail responses; queryProductDetails resets it to 0, and once it
     * reaches requiredSetups (one subs query plus one in-app query) the combined list is
     * broadcast.
     */
    public final AtomicInteger pendingSetups = new AtomicInteger(0);
    public final int requiredSetups = 2; // -> subs & inapp
    public final ArrayList<ProductItem> subsProducts = new ArrayList<>();
    public final ArrayList<ProductItem> inAppProducts = new ArrayList<>();

    public final void initialize(Context context) {

        this.context = context;

        // The handler is created once on the main looper and reused, so retries posted by
        // scheduleRetry run on the main thread.
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        ConfigStore data = new ConfigStore();

        PurchasesListener purchasesListener = new PurchasesListener() {
            @Override
            public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                // Response code 0 is the success case; any other code, or a null purchase list, is
                // ignored and nothing is acknowledged.
                if (result.a == 0 && purchases != null) {
                    try {
                        Bundle bundle = new Bundle();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        int currentRun = preferences.getInt("CURRENT_RUN", 0);
                        int minutesLeft = preferences.getInt("TOTAL_MINUTES_LEFT", AppConfig.delayMs);
                        // Logs an analytics event whose name holds the run counter,
                        // ConfigStore.variant and the minutes left; for example, run 3, variant 1
                        // and 20 minutes give "billed_3_1_15_20". Any exception is swallowed so it
                        // cannot stop the acknowledgement loop below.
                        FirebaseAnalytics.getInstance(context)
                                .a(bundle,
                                "billed_" + String.valueOf(currentRun) + "_" + String.valueOf(ConfigStore.variant) + "_15_" + minutesLeft);
                    } catch (Exception ignored) {
                    }
                    for (Purchase purchase : purchases) {
                        // A purchase without an "acknowledged" key counts as acknowledged (the
                        // default is true), so only an explicit false triggers
                        // acknowledgePurchase; every other purchase sets billingSequence to 1.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            acknowledgePurchase(context, purchase);
                        } else
                            billingSequence.set(1);
                    }
                }
            }
        };

        // The check runs before the client is created, so a null context throws before any
        // connection attempt.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingBroadcastHandler(data, context, purchasesListener);
        connect(context);
    }

    /**
     * Posts the retry with the current delay and then doubles it for next time: 1000, 2000, 4000
     * ms and so on, until 1,024,000 would pass the 900,000 ms cap and every later retry waits 15
     * minutes. The delay still grows when no handler exists.
     */
    public static void scheduleRetry(BillingManager manager) {
        long delay = manager.retryDelayMs;
        if (manager.handler != null)
            manager.handler.postDelayed(new RetryConnectRunnable(manager), delay);
        manager.retryDelayMs = Math.min(manager.retryDelayMs * 2, 15 * 60 * 1000L);
    }

    public final void acknowledgePurchase(Context context, Purchase purchases) {
        JSONObject info = purchases.c;
        // The token comes from "token", falling back to "purchaseToken"; when neither key exists
        // optString yields an empty string, which the isEmpty branch below rejects.
        String token = info.optString("token", info.optString("purchaseToken"));
        long purchaseTime = info.optLong("purchaseTime");
        String orderId = info.optString("orderId");

        if (token == null)
            throw new IllegalArgumentException("Purchase token must be set");
        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();

        acknowledgeParams.purchaseToken = token;

        BillingBroadcastHandler client = this.billingClient;
        // This callback, built with this manager and the context, receives every outcome; each
        // failure branch first logs its own code with the client and then passes the result to it.
        h0_2 tints = new h0_2(8, this, context);

        // The checks run in order: client not ready, empty token, acknowledgement not supported,
        // then submission. Only the first one that applies is reported.
        if (!client.isReady()) {
            BillingResult task = b_2.j;
            client.logFailure(BillingLogs.failure(2, 3, task));
            tints.a(task);
        } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
            BillingResult task = b_2.g;
            client.logFailure(BillingLogs.failure(26, 3, task));
            tints.a(task);
        } else if (!client.acknowledgeSupported) {
            BillingResult task = b_2.b;
            client.logFailure(BillingLogs.failure(27, 3, task));
            tints.a(task);
        } else if (client.submit(new l_2(client, acknowledgeParams, tints, 1), 30000L, new m_2(1, client, tints), client.getHandler()) == null) {
            BillingResult task = client.unavailableResult();
            client.logFailure(BillingLogs.failure(25, 3, task));
            tints.a(task);
        }
    }

    /**
     * Starts at -1; the purchase listener sets it to 1 when it sees an already acknowledged
     * purchase.
     */
    public static final AtomicInteger billingSequence = new AtomicInteger(-1);

    public final void queryPurchases(Context context) {
        // Returns without querying unless the client exists and is ready.
        if (billingClient == null || !billingClient.isReady()) {
            if(billingClient != null)
                billingClient.isReady();
            return;
        }

        // Subscriptions and in-app purchases are queried separately, each with its own callback
        // that gets this manager and the context.
        PurchaseQuery.Builder subsBuilder = new PurchaseQuery.Builder();
        subsBuilder.productType = "subs";
        PurchaseQuery subs = new PurchaseQuery(subsBuilder);
        this.billingClient.queryPurchases(subs, new n1_2(8, this, context));

        PurchaseQuery.Builder inappBuilder = new PurchaseQuery.Builder();
        inappBuilder.productType = "inapp";
        PurchaseQuery inapp = new PurchaseQuery(inappBuilder);
        this.billingClient.queryPurchases(inapp, new o1_2(10, this, context));
    }

    public final void connect(Context context) {
        // When the client is already connected, only product details are refreshed; purchases are
        // queried only after a fresh setup succeeds.
        if (billingClient.isReady()) {
            queryProductDetails();
        } else {
            BillingBroadcastHandler client = this.billingClient;
            // On code 0 the listener loads product details and purchases; any other code schedules
            // another connect through scheduleRetry with backoff.
            SetupListener result = new SetupListener() {
                @Override
                public final void onSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.a;
                    if (responseCode == 0) {
                        queryProductDetails();
                        BillingManager.getInstance().queryPurchases(context);
                    } else {
                        scheduleRetry(BillingManager.this);
                    }
                }
            };
            BillingResult setupResult;
            if (client.isReady()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.logSuccess(BillingLogs.success(6));
                setupResult = b_2.i;
            } else {
                // State 1 means a connection is in progress and state 3 means the client was
                // closed; both report a failure without binding, while any other state starts a
                // new bind attempt.
                int state = client.state;
                int failureCode = 1;
                if (state == 1) {
                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupResult = b_2.d;
                    client.logFailure(BillingLogs.failure(37, 6, setupResult));
                } else if (state == 3) {
                    zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = b_2.j;
                    client.logFailure(BillingLogs.failure(38, 6, setupResult));
                } else {
                    // The state is marked as connecting before binding, so a second connect in the
                    // meantime takes the "already connecting" branch.
                    client.state = 1;
                    zzb.zzj("BillingClient", "Starting in-app billing setup.");
                    client.connection = new WebSocketClient(client, result);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Resolves the Play Store billing service. The failure codes mark no matching
                    // service (41), a service outside the "com.android.vending" package or without
                    // a class name (40), and bindService returning false (39).
                    List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            if (!"com.android.vending".equals(packageName) || name == null) {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                failureCode = 40;
                            } else {
                                ComponentName component = new ComponentName(packageName, name);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", client.version);
                                // Flag 1 is Context.BIND_AUTO_CREATE. After a successful bind the
                                // method returns without reporting here, because the setup
                                // listener was handed to the connection object built above.
                                if (client.context.bindService(bindIntent, client.connection, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                failureCode = 39;
                            }
                        }
                    } else {
                        failureCode = 41;
                    }

                    // Any bind failure resets the state to 0, so a later connect can try again.
                    client.state = 0;
                    zzb.zzj("BillingClient", "Billing service unavailable on device.");
                    setupResult = b_2.c;
                    client.logFailure(BillingLogs.failure(failureCode, 6, setupResult));
                }
            }

            // Each path that does not return after binding reports its result synchronously, so a
            // failure here goes straight to scheduleRetry.
            result.onSetupFinished(setupResult);
        }
    }

    public final void queryProductDetails() {
        // Both lists are emptied before querying, so repeated calls don't pile up items from
        // earlier responses.
        if(!subsProducts.isEmpty()) {
            subsProducts.clear();
        }
        if(!inAppProducts.isEmpty()) {
            inAppProducts.clear();
        }

        ProductQuery.Product.Builder subscriptionProduct0 = new ProductQuery.Product.Builder();
        subscriptionProduct0.productId = weeklySku;
        subscriptionProduct0.productType = "subs";
        ProductQuery.Product product0 = subscriptionProduct0.build();

        ProductQuery.Product.Builder subscriptionProduct1 = new ProductQuery.Product.Builder();
        subscriptionProduct1.productId = monthlySku;
        subscriptionProduct1.productType = "subs";
        ProductQuery.Product product1 = subscriptionProduct1.build();

        ProductQuery.Product.Builder subscriptionProduct2 = new ProductQuery.Product.Builder();
        subscriptionProduct2.productId = yearlySku;
        subscriptionProduct2.productType = "subs";

        // The weekly, monthly and yearly subscriptions go in one query, and the single in-app
        // product goes in a second one.
        FixedList subsProductList = ListFactory.of(product0, product1, subscriptionProduct2.build());

        ProductQuery.Product.Builder inAppProduct = new ProductQuery.Product.Builder();
        inAppProduct.productId = inAppSku;
        inAppProduct.productType = "inapp";
        FixedList inappProductList = ListFactory.singleton(inAppProduct.build());

        ProductQuery.Builder queryProductDetailsParams1 = new ProductQuery.Builder();
        queryProductDetailsParams1.setProductList(subsProductList);
        ProductQuery subsParams = new ProductQuery(queryProductDetailsParams1);

        ProductQuery.Builder queryProductDetailsParams2 = new ProductQuery.Builder();
        queryProductDetailsParams2.setProductList(inappProductList);
        ProductQuery inAppParams = new ProductQuery(queryProductDetailsParams2);

        // Reset before the two queries start, so the counter counts only the responses to this
        // round.
        pendingSetups.set(0);

        ProductDetailsListener l = new ProductDetailsListener() {
            @Override
            public final void onProductDetailsResponse(ArrayList p) {
                int size = p.size();
                subsPurchases = p;
                Intent intent = new Intent("billing_setup_init");
                for(int i = 0; i < p.size(); i++) {
                    String productId = ((ProductInfo) p.get(i)).productId;
                    String title = ((ProductInfo)p.get(i)).title;
                    String name = ((ProductInfo)p.get(i)).name;
                    String description = ((ProductInfo)p.get(i)).description;
                    String price = null;
                    try {
                        // The price is the formatted price of the first pricing phase of the first
                        // subscription offer; if there are no offers or phases, the exception
                        // leaves the price null.
                        String offerPrice = ((ProductInfo.PricingPhase) ((ProductInfo.SubscriptionOffer) ((ProductInfo) p.get(i)).subscriptionOffers.get(0)).pricing.phases.get(0)).formattedPrice;
                        price = offerPrice;
                    } catch (Exception e) {
                        String message = e.getMessage();
                    }
                    ProductItem productDetails = new ProductItem();
                    productDetails.sku = ((ProductInfo) p.get(i)).productId;
                    productDetails.title = ((ProductInfo)p.get(i)).title;
                    productDetails.name = ((ProductInfo)p.get(i)).name;
                    productDetails.description = ((ProductInfo)p.get(i)).description;
                    productDetails.price = price;
                    subsProducts.add(productDetails);
                    String offersText = Objects.toString(((ProductInfo) p.get(i)).subscriptionOffers);
                }

                // Whichever callback finishes second appends the in-app items to subsProducts and
                // broadcasts that list, so subscriptions always come first in it.
                if (pendingSetups.incrementAndGet() == requiredSetups) {
                    subsProducts.addAll(inAppProducts);
                    intent.putParcelableArrayListExtra("billing_products_parcelable", subsProducts);
                    context.sendBroadcast(intent);
                }
            }
        };

        ProductDetailsListener p = new ProductDetailsListener() {
            @Override
            public final void onProductDetailsResponse(ArrayList p) {
                int size = p.size();
                inAppPurchases = p;
                Intent intent = new Intent("billing_setup_init");
                for(int i = 0; i < p.size(); i++) {
                    String productId = ((ProductInfo) p.get(i)).productId;
                    String title = ((ProductInfo)p.get(i)).title;
                    String name = ((ProductInfo)p.get(i)).name;
                    String description = ((ProductInfo)p.get(i)).description;
                    String price = null;
                    try {
                        // In-app items take the formatted price of the one-time offer instead; any
                        // exception again leaves the price null.
                        String offerPrice = ((ProductInfo) p.get(i)).oneTimeOffer().formattedPrice;
                        price = offerPrice;
                    } catch (Exception e) {
                        String message = e.getMessage();
                    }
                    ProductItem productDetails = new ProductItem();
                    productDetails.sku = ((ProductInfo) p.get(i)).productId;
                    productDetails.title = ((ProductInfo)p.get(i)).title;
                    productDetails.name = ((ProductInfo)p.get(i)).name;
                    productDetails.description = ((ProductInfo)p.get(i)).description;
                    productDetails.price = price;
                    inAppProducts.add(productDetails);
                    String offersText = Objects.toString(((ProductInfo) p.get(i)).subscriptionOffers);
                }

                // Same completion check as in the subscription callback, sharing the same
                // pendingSetups counter.
                if (pendingSetups.incrementAndGet() == requiredSetups) {
                    subsProducts.addAll(inAppProducts);
                    intent.putParcelableArrayListExtra("billing_products_parcelable", subsProducts);
                    context.sendBroadcast(intent);
                }
            }
        };

        // subscriptions
        this.billingClient.queryProductDetails(subsParams, l);
        // inapp
        this.billingClient.queryProductDetails(inAppParams, p);
    }

}
