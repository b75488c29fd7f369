/*
 * Presents the premium purchase screen and starts a store purchase for the product row the user
 * selects. onCreate registers three SkuRequest entries in productsByKey, builds the benefit texts
 * and the optional holiday animation, and wires the buttons. It then binds the products list to a
 * ProductAdapter and shows a loading state through updateView(false). onStart registers two
 * broadcast receivers and initializes BillingManager; BillingSetupReceiver writes price labels
 * into the registered entries, fills products in a fixed order and calls updateView(true). A
 * purchase tap matches the selected row's skuType against the store products held by
 * BillingManager, builds PurchaseFlowParams and sends a buy request through BillingConnection,
 * opening ProxyBillingActivity with the returned BUY_INTENT.
 */
package geeks.appz.noisereducer.billing;

import android.app.ActionBar;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collect.FixedList;
import collect.SingleItemList;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.media.ClickThrottle;
import app.media.FontScaler;

import app.core.AppConfig;

import app.billing.BillingManager;
import app.billing.ProductAdapter;
import app.billing.ProductItem;
import app.billing.SkuRequest;

import tasks.BillingConnection;
import tasks.BuyCallable;
import tasks.BuyWithParamsCallable;
import tasks.ErrorLogger;
import tasks.PurchaseFlowParams;
import tasks.StoreProduct;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The view fields are assigned in onCreate and read by updateView, the click listeners and
 * BillingSetupReceiver; receivers registered without a Handler get onReceive on the main thread,
 * so all of these run on one thread.
 */
public
class BillingActivity extends BaseAppCompatActivity {

	/**
	 * Created anew in each onStart and unregistered in onStop; closes the activity when a
	 * billing_ok broadcast arrives.
	 */
	public
	FinishReceiver                    finishReceiver;
	/**
	 * Created anew in each onStart; turns the billing setup broadcast into price labels and the
	 * product list.
	 */
	public
	BillingSetupReceiver              setupReceiver;
	public static final
	int                               defaultCode =
			0;
	/**
	 * Mirrors the last value passed to updateView; the purchase click does nothing while it is
	 * false.
	 */
	public
	boolean                           purchaseEnabled = false;
	/**
	 * Starts true and is overwritten on each updateView call by the enabled state of the
	 * com.android.vending package; if that lookup throws, the previous value is kept.
	 */
	public
	boolean                           storeAvailable  = true;
	/**
	 * Keyed by SKU string, with each entry's skuType equal to its key. BillingSetupReceiver writes
	 * the price label into the entry's productId field, and the same objects are placed into
	 * products, so a later label change reaches the adapter rows without rebuilding the list.
	 */
	public final
	HashMap < String, SkuRequest >    productsByKey   =
			new HashMap < > ( );
	public
	RecyclerView                      productList;
	/**
	 * Handed to the ProductAdapter in onCreate and filled by BillingSetupReceiver only while
	 * empty; updateView shows the product UI only when this list is non-empty.
	 */
	public
	ArrayList < SkuRequest >          products        =
			new ArrayList < > ( );
	public
	LottieAnimationView               productAnimation;
	/**
	 * Shown while products are missing or the store is unavailable, and set to GONE once products
	 * are displayed.
	 */
	public
	LottieAnimationView               loadingAnimation;
	public
	TextView                          storeMessage;
	public
	AppCompatTextView                 termsLink;
	public
	AppCompatTextView                 privacyLink;
	/**
	 * Drawn at half opacity while purchasing is disabled, and hidden whenever the product list is
	 * hidden.
	 */
	public
	AppCompatTextView                 purchaseButton;
	/**
	 * Assigned inside the first font scaling call in onCreate so the holiday branch can replace
	 * its text.
	 */
	public
	androidx.appcompat.widget.AppCompatTextView titleText;
	public
	androidx.appcompat.widget.AppCompatTextView benefitText1;
	public
	androidx.appcompat.widget.AppCompatTextView benefitText2;
	public
	androidx.appcompat.widget.AppCompatTextView benefitText3;
	public
	androidx.appcompat.widget.AppCompatTextView benefitText4;
	public
	androidx.appcompat.widget.AppCompatTextView benefitText5;

	/**
	 * ---------- UI View controller ----------
	 */
	public final
	void updateView ( boolean purchaseEnabled ) {

		// Stored before any early return so the purchase listener sees the new value even when the
		// store is unavailable.
		this.purchaseEnabled = purchaseEnabled;

		// Only this view is null-checked; the others are dereferenced directly, so updateView must
		// not run before onCreate has looked them up, which the final call in onCreate respects.
		if ( purchaseButton != null ) {
			purchaseButton.setAlpha ( purchaseEnabled ? 1.00f : 0.50f );
		}

		// The store check repeats on every call, so a change in the store package's enabled state
		// is picked up on the next call.
		try {
			PackageInfo packageInfo = getPackageManager ( )
					.getPackageInfo ( "com.android.vending" , 0 );
			this.storeAvailable = packageInfo.applicationInfo.enabled;
		} catch ( Exception e ) {
			e.getMessage ( );
		}

		// An unavailable store overrides purchaseEnabled: the message and loading animation stay
		// visible and the product UI is hidden, whatever the caller passed.
		if ( ! storeAvailable ) {
			loadingAnimation.setVisibility ( View.VISIBLE );
			storeMessage.setVisibility ( View.VISIBLE );
			purchaseButton.setVisibility ( View.INVISIBLE );
			productAnimation.setVisibility ( View.INVISIBLE );
			productList.setVisibility ( View.INVISIBLE );
			return;
		}

		storeMessage.setVisibility ( View.INVISIBLE );

		// Both conditions are needed: updateView(true) with an empty list, or updateView(false)
		// with products, falls to the loading state below.
		if ( purchaseEnabled && products != null && ! products.isEmpty ( ) ) {
			loadingAnimation.setVisibility ( View.GONE );
			purchaseButton.setVisibility ( View.VISIBLE );
			productAnimation.setVisibility ( View.VISIBLE );
			productList.setVisibility ( View.VISIBLE );

			Objects.toString ( productList );
			Objects.toString ( productList.getAdapter ( ) );

			// The cast relies on the ProductAdapter set in onCreate. items is copied from products
			// only while it is null; an existing items list is kept as is and only redrawn.
			ProductAdapter adapter = ( ProductAdapter ) productList.getAdapter ( );
			if ( adapter.items == null ) {
				adapter.items = new ArrayList <> ( );
				adapter.items.addAll ( products );
			}

			Objects.toString ( products == null ? "null" : products.size ( ) );
			// Redraws every row, which picks up price labels written into the shared SkuRequest
			// objects.
			productList.getAdapter ( ).notifyDataSetChanged ( );
		} else {
			loadingAnimation.setVisibility ( View.VISIBLE );
			purchaseButton.setVisibility ( View.INVISIBLE );
			productAnimation.setVisibility ( View.INVISIBLE );
			productList.setVisibility ( View.INVISIBLE );
		}
	}


	/**
	 * ---------- Activity lifecycle ----------
	 */
	@Override
	public final
	void onCreate ( Bundle savedInstanceState ) {

		super.onCreate ( savedInstanceState );

		// The layout must be inflated before any findViewById below, or every lookup returns null.
		setContentView ( R.layout.activity_billing );

		// Set application font scale
		FontScaler.applyFontScale ( this , findViewById ( R.id.benefitTitle ) );
		FontScaler.applyFontScale ( this , titleText = findViewById ( R.id.title ) );
		FontScaler.applyFontScale ( this , findViewById ( R.id.discountText ) );

		try {
			Bundle bundle = new Bundle ( );
			FirebaseAnalytics.getInstance ( this ).a ( bundle , "activity_billing_open" );
		} catch ( Exception ignored ) {
		}

		// Three products are registered: monthly, yearly and in-app. BillingSetupReceiver labels
		// only SKUs present here and lists only them, so a SKU missing from this map never appears
		// on screen.
		HashMap <String , SkuRequest > addProduct = productsByKey;

		String skuTmp = BillingManager.monthlySku;

		SkuRequest productRequest = new SkuRequest ( );
		productRequest.skuType = BillingManager.monthlySku;
		addProduct.put ( skuTmp , productRequest );

		skuTmp = BillingManager.yearlySku;

		productRequest = new SkuRequest ( );
		productRequest.skuType = BillingManager.yearlySku;
		addProduct.put ( skuTmp , productRequest );

		skuTmp = BillingManager.inAppSku;

		productRequest = new SkuRequest ( );
		productRequest.skuType = BillingManager.inAppSku;
		addProduct.put ( skuTmp , productRequest );

		try {
			// getActionBar returns the framework action bar, which can be null under an AppCompat
			// theme; the catch makes hiding it best effort.
			ActionBar actionBar = getActionBar ( );
			actionBar.hide ( );
		} catch ( Exception ignored ) {
		}

		benefitText1 = findViewById ( R.id.benefitsText1 );
		// Each benefit line is HTML: the shared feature_title in bold purple followed by one
		// feature string; Html.fromHtml turns the tags into styled spans.
		String benefitText =
				"<b><font color=#9b4ef1>" + getString ( R.string.feature_title ) + "</font></b> " +
				getString ( R.string.feature_1 );
		benefitText1.setText ( Html.fromHtml ( benefitText ) );

		benefitText2 = findViewById ( R.id.benefitsText2 );
		benefitText =
				"<b><font color=#9b4ef1>" +
				getString ( R.string.feature_title ) +
				"</font></b> " +
				getString ( R.string.feature_7 );
		benefitText2.setText ( Html.fromHtml ( benefitText ) );

		benefitText3 = findViewById ( R.id.benefitsText3 );
		benefitText =
				"<b><font color=#9b4ef1>" +
				getString ( R.string.feature_title ) +
				"</font></b> " +
				getString ( R.string.feature_12 );
		benefitText3.setText ( Html.fromHtml ( benefitText ) );

		benefitText4 = findViewById ( R.id.benefitsText4 );
		benefitText =
				"<b><font color=#9b4ef1>" +
				getString ( R.string.feature_title ) +
				"</font></b> " +
				getString ( R.string.feature_10 );
		benefitText4.setText ( Html.fromHtml ( benefitText ) );

		benefitText5 = findViewById ( R.id.benefitsText5 );
		benefitText =
				"<b><font color=#9b4ef1>" +
				getString ( R.string.feature_title ) +
				"</font></b> " +
				getString ( R.string.feature_15 );
		benefitText5.setText ( Html.fromHtml ( benefitText ) );

		// AppConfig.holiday is read as "title,animationUrl". Exactly two comma parts show both
		// snow views, put the title into titleText and load the right animation; null, empty or
		// any other part count hides both.
		LottieAnimationView snowAnimationLeft = findViewById ( R.id.snowAnimationLeft );
		LottieAnimationView snowAnimationRight = findViewById ( R.id.snowAnimationRight );

		// Check if both LottieAnimationViews are found
		if ( snowAnimationLeft != null && snowAnimationRight != null ) {
			// Check AppConfig.holiday
			if ( AppConfig.holiday == null || AppConfig.holiday.isEmpty ( ) ) {
				// Hide both if AppConfig.holiday is null/empty
				snowAnimationLeft.setVisibility ( View.GONE );
				snowAnimationRight.setVisibility ( View.GONE );
			} else {
				// Parse AppConfig.holiday
				String[] holidayData = AppConfig.holiday.split ( "," );
				// String.split drops trailing empty parts, so "Winter," yields one part and hides
				// the animations, while "Winter,x" yields two and shows them.
				if ( holidayData.length == 2 ) {
					// Show both if holiday data is valid
					snowAnimationLeft.setVisibility ( View.VISIBLE );
					// Both views become visible here, and the HideAnimationsTask posted to the
					// main looper sets them back to GONE 3000 ms later.
					snowAnimationRight.setVisibility ( View.VISIBLE );

					// Set title text from holidayData[0]
					titleText.setText ( holidayData[0] );
					// Set title text color using resource
					titleText.setTextColor ( getColor ( R.color.colorSecondaryText ) );

					// Load the right-hand animation from holidayData[1] as the URL
					try {
						// Only the right view loads from the URL; the left keeps whatever
						// animation the layout gives it. A failing load is ignored and the view
						// still shows until the delayed hide.
						snowAnimationRight.setAnimationFromUrl ( holidayData[1] );
					} catch ( Exception ignored ) {
					}

					// Hide animations after 3 seconds
					new
							Handler ( Looper.getMainLooper ( ) )
							.postDelayed ( new HideAnimationsTask ( snowAnimationLeft ,
									                                         snowAnimationRight
							) ,
							               3000 );
				} else {
					// Hide both if holiday data is invalid
					snowAnimationLeft.setVisibility ( View.GONE );
					snowAnimationRight.setVisibility ( View.GONE );
				}
			}
		}

		// Apply font scaling to all benefit text views
		FontScaler.applyFontScale ( this , benefitText1 );
		// Scaling runs after the HTML text has been set on each benefit view.
		FontScaler.applyFontScale ( this , benefitText2 );
		FontScaler.applyFontScale ( this , benefitText3 );
		FontScaler.applyFontScale ( this , benefitText4 );
		FontScaler.applyFontScale ( this , benefitText5 );

		// These three views are read by updateView, which the end of onCreate calls, so they must
		// be looked up before that call.
		storeMessage = findViewById ( R.id.txtStoreUnavailable );
		this.loadingAnimation = findViewById ( R.id.loadingAnimation );
		this.productAnimation = findViewById ( R.id.productAnimation );

		AppCompatImageView backButton = findViewById ( R.id.btnClose );
		backButton.setOnClickListener ( new View.OnClickListener ( ) {
			@Override
			public final
			void onClick ( View v ) {
				// The tapped view is passed to ClickThrottle with 2000 ms before the screen
				// closes; the other listeners pass the same value.
				ClickThrottle.disableViewBriefly ( v , 2000 );
				BillingActivity.this.finish ( );
			}
		} );

		purchaseButton = findViewById ( R.id.btnExtend );
		FontScaler.applyFontScale ( this , purchaseButton );
		purchaseButton.setOnClickListener ( new View.OnClickListener ( ) {
			@Override
			public final
			void onClick ( View v ) {
				ClickThrottle.disableViewBriefly ( v , 2000 );
				if ( productList != null && productList.getAdapter ( ) != null ) {
					ProductAdapter adapter =
							( ProductAdapter ) productList.getAdapter ( );
					// selectedIndex indexes adapter.items; that row's skuType becomes the product
					// id searched for below.
					int position = adapter.selectedIndex;
					SkuRequest product = adapter.items.get ( position );
					// While purchasing is disabled the tap ends here with no message.
					if ( purchaseEnabled ) {
						String productId = product.skuType;
						BillingManager billingManager = BillingManager.getInstance ( );
						Activity activity = BillingActivity.this;
						String str = productId;
						StoreProduct productDetails = null;
						// Subscriptions are searched before in-app products and the first
						// productId equal to the selected skuType wins; if neither list is loaded
						// or neither contains the id, the tap ends with nothing launched.
						String offerToken = "";

						// Ensure purchases are loaded
						if ( billingManager.subsPurchases != null || billingManager.inAppPurchases != null ) {
							// Check subscriptions
							if ( billingManager.subsPurchases != null ) {
								for ( int i = 0 ; i < billingManager.subsPurchases.size ( ) ; i++ ) {
									if ( billingManager.subsPurchases.get ( i )
											                             .productId.equals ( str ) ) {
										productDetails = billingManager.subsPurchases.get ( i );
										break;
									}
								}
							}

							// If not found in subscriptions, check in-app purchases
							if ( productDetails == null && billingManager.inAppPurchases != null ) {
								for ( int i = 0 ; i < billingManager.inAppPurchases.size ( ) ; i++ ) {
									if ( billingManager.inAppPurchases.get ( i )
											                              .productId.equals ( str ) ) {
										productDetails = billingManager.inAppPurchases.get ( i );
										break;
									}
								}
							}

							// If productDetails found, launch billing flow
							if ( productDetails != null ) {
								// If it's a subscription, take the offer token of the first offer
								if ( productDetails.productType.equals ( "subs" ) ) {
									// A subscription uses the token of its first offer, so
									// subscriptionOffers must hold at least one entry; in-app and
									// any other type keep the empty token and take the next
									// branch.
									offerToken = productDetails.subscriptionOffers.get ( 0 ).offerToken;
								} else if ( productDetails.productType.equals ( "inapp" ) ) {
									// In-app purchase does not need offer token
									offerToken = "";
								}

								// Build the product parameters
								PurchaseFlowParams.ProductParams productDetailsParams;

								// Empty-token path, used for in-app products: the builder takes
								// the product plus its one-time offer token when one exists. The
								// product, and for products with subscriptionOffers also the
								// token, are passed to zzaa.zzc with the messages shown before
								// ProductParams is created.
								if ( offerToken == null || offerToken.isEmpty ( ) ) {
									PurchaseFlowParams.ProductParams.Builder paramsBuilder =
											new PurchaseFlowParams.ProductParams.Builder ( );
									paramsBuilder.product = productDetails;
									// One-time products carry their own offer token
									if ( productDetails.getOneTimeDetails ( ) != null ) {
										String oneTimeToken = productDetails.getOneTimeDetails ( ).offerToken;
										if ( oneTimeToken != null ) {
											paramsBuilder.offerToken = oneTimeToken;
										}
									}
									zzaa.zzc ( paramsBuilder.product ,
									           "ProductDetails is required for constructing ProductDetailsParams." );
									if ( paramsBuilder.product.subscriptionOffers != null ) {
										zzaa.zzc ( paramsBuilder.offerToken ,
										           "offerToken is required for constructing ProductDetailsParams for subscriptions." );
									}
									productDetailsParams = new PurchaseFlowParams.ProductParams ( paramsBuilder );
								} else {
									// For subscriptions, include the offer token
									PurchaseFlowParams.ProductParams.Builder paramsBuilder =
											new PurchaseFlowParams.ProductParams.Builder ( );
									// Subscription path: any one-time token is assigned first and
									// then replaced by the subscription offer token, so the offer
									// token always wins here.
									paramsBuilder.product = productDetails;
									if ( productDetails.getOneTimeDetails ( ) != null ) {
										String oneTimeToken = productDetails.getOneTimeDetails ( ).offerToken;
										if ( oneTimeToken != null ) {
											paramsBuilder.offerToken = oneTimeToken;
										}
									}
									if ( TextUtils.isEmpty ( offerToken ) ) {
										throw new IllegalArgumentException ( "offerToken can not be empty" );
									}
									paramsBuilder.offerToken = offerToken;
									zzaa.zzc ( paramsBuilder.product ,
									           "ProductDetails is required for constructing ProductDetailsParams." );
									if ( paramsBuilder.product.subscriptionOffers != null ) {
										zzaa.zzc ( paramsBuilder.offerToken ,
										           "offerToken is required for constructing ProductDetailsParams for subscriptions." );
									}
									productDetailsParams = new PurchaseFlowParams.ProductParams ( paramsBuilder );
								}

								// Validate the product list
								SingleItemList singleParams = FixedList.of ( productDetailsParams );
								// Entry 0 is the reference for the checks below: the list must be
								// non-empty and null-free, later entries must share its
								// productType unless they are play_pass_subs, and all entries must
								// share its packageName unless the first or the compared entry is
								// play_pass_subs.
								ArrayList < PurchaseFlowParams.ProductParams > paramsList =
										new ArrayList <> ( singleParams );
								boolean hasParams = ! paramsList.isEmpty ( );
								if ( ! hasParams ) {
									throw new IllegalArgumentException ( "Details of the products must be provided." );
								}
								PurchaseFlowParams.ProductParams firstParams = paramsList.get ( 0 );
								for ( int i = 0 ; i < paramsList.size ( ) ; i++ ) {
									PurchaseFlowParams.ProductParams params = paramsList.get ( i );
									if ( params == null ) {
										throw new IllegalArgumentException ( "ProductDetailsParams cannot be null." );
									}
									if ( i != 0 ) {
										StoreProduct paramsProduct = params.product;
										if ( ! paramsProduct.productType.equals ( firstParams.product.productType )
										     && ! paramsProduct.productType.equals ( "play_pass_subs" ) ) {
											throw new IllegalArgumentException ( "All products should have same ProductType." );
										}
									}
								}
								// packageName is read from each product's json with optString, and
								// the comparison loop includes the first entry itself.
								String packageName = firstParams.product.json.optString ( "packageName" );
								for ( PurchaseFlowParams.ProductParams params : paramsList ) {
									if ( ! firstParams.product.productType.equals ( "play_pass_subs" )
									     && ! params.product.productType.equals ( "play_pass_subs" )
									     && ! packageName.equals ( params.product.json.optString ( "packageName" ) ) ) {
										throw new IllegalArgumentException ( "All products must have the same package name." );
									}
								}

								// Build the flow parameters
								PurchaseFlowParams flowParams = new PurchaseFlowParams ( );
								// hasSkuPackageName is true only when the first product's json
								// carries a non-empty packageName. Account, profile, old purchase
								// token and external transaction id stay null and the proration
								// mode 0, so on this screen only the package name can make the
								// request carry extra parameters.
								flowParams.hasSkuPackageName = hasParams
								                               && ! paramsList.get ( 0 ).product.json.optString ( "packageName" ).isEmpty ( );
								flowParams.accountId = null;
								flowParams.obfuscatedProfileId = null;
								int hasOldPurchase = TextUtils.isEmpty ( null ) && TextUtils.isEmpty ( null ) ? 0 : 1;
								boolean hasExternalId = ! TextUtils.isEmpty ( null );
								if ( hasOldPurchase != 0 && hasExternalId ) {
									throw new IllegalArgumentException ( "Please provide Old SKU purchase information(token/id) or original external transaction id, not both." );
								}
								PurchaseFlowParams.UpdateParams updateParams = new PurchaseFlowParams.UpdateParams ( );
								updateParams.oldPurchaseToken = null;
								updateParams.prorationMode = 0;
								updateParams.externalTransactionId = null;
								flowParams.updateParams = updateParams;
								// skuDetailsList stays empty, so the request extras are later
								// built in the productParamsList branch.
								flowParams.skuDetailsList = new ArrayList <> ( );
								flowParams.offerPersonalized = false;
								flowParams.productParamsList = zzai.zzj ( paramsList );

								// Launch the billing flow
								BillingConnection client = billingManager.billingClient;
								com.android.billingclient.api.a_2 result;
								// Outcome rules for this labelled block: a failure found before
								// the request assigns result and falls through to the single
								// postResult after the checks; a null future or a non-zero buy
								// response posts its own result and leaves the block; a successful
								// launch sets result and leaves without posting; a missing
								// purchase listener logs failure 12 and posts nothing. So
								// postResult runs once per failure and never on success.
								launch : {
									// A purchase update listener must be set on the client; the
									// final else branch handles its absence.
									if ( client.purchaseUpdates != null && client.purchaseUpdates.listener != null ) {
										zzga failureEvent;
										// A client that is not ready logs failure code 2 and keeps
										// result j for the shared postResult.
										if ( ! client.isReady ( ) ) {
											result = com.android.billingclient.api.b_2.j;
											failureEvent = ErrorLogger.failureEvent ( 2 , 2 , result );
											client.logFailure ( failureEvent );
										} else {
											// The copied list starts empty on this screen; the
											// first productParamsList entry supplies the product
											// id and type sent with the request.
											ArrayList skuDetailsList = new ArrayList <> ( );
											skuDetailsList.addAll ( flowParams.skuDetailsList );
											List productParamsList = flowParams.productParamsList;
											SkuDetails skuDetails = ( SkuDetails ) zzan.zza ( skuDetailsList , null );
											PurchaseFlowParams.ProductParams firstEntry =
													( PurchaseFlowParams.ProductParams ) zzan.zza ( productParamsList , null );
											if ( skuDetails != null ) {
												throw null;
											}
											StoreProduct entryProduct = firstEntry.product;
											String entryId = entryProduct.productId;
											String entryType = entryProduct.productType;
											// Buying a subs product needs supportsSubscriptions on
											// the client, otherwise failure code 9 is logged.
											if ( entryType.equals ( "subs" ) && ! client.supportsSubscriptions ) {
												zzb.zzk ( "BillingClient" ,
												          "Current client doesn't support subscriptions." );
												result = com.android.billingclient.api.b_2.l;
												failureEvent = ErrorLogger.failureEvent ( 9 , 2 , result );
												client.logFailure ( failureEvent );
											} else {
												PurchaseFlowParams.UpdateParams update;
												// hasExtraParams is 0 only when every optional flow
												// field keeps its default; with the values set above
												// it becomes 1 exactly when hasSkuPackageName is
												// true, and then the client must support extra
												// params or failure code 18 is logged. More than one
												// SkuDetails entry needs supportsMultiItem (code
												// 19), and a non-empty productParamsList needs
												// supportsProductDetails (code 20).
												int hasExtraParams;
												if ( flowParams.accountId == null && flowParams.obfuscatedProfileId == null
												     && ( update = flowParams.updateParams ).externalTransactionId == null
												     && update.prorationMode == 0
												     && ! flowParams.hasSkuPackageName && ! flowParams.offerPersonalized ) {
													hasExtraParams = 0;
												} else {
													hasExtraParams = 1;
												}
												int failureCode;
												if ( hasExtraParams != 0 && ! client.supportsExtraParams ) {
													zzb.zzk ( "BillingClient" ,
													          "Current client doesn't support extra params for buy intent." );
													result = com.android.billingclient.api.b_2.f;
													failureCode = 18;
													failureEvent = ErrorLogger.failureEvent ( failureCode , 2 , result );
													client.logFailure ( failureEvent );
												} else if ( skuDetailsList.size ( ) > 1 && ! client.supportsMultiItem ) {
													zzb.zzk ( "BillingClient" ,
													          "Current client doesn't support multi-item purchases." );
													result = com.android.billingclient.api.b_2.m;
													failureCode = 19;
													failureEvent = ErrorLogger.failureEvent ( failureCode , 2 , result );
													client.logFailure ( failureEvent );
												} else if ( productParamsList.isEmpty ( ) || client.supportsProductDetails ) {
													int errorCode;
													// Breaking out of request carries an errorCode and
													// result to the shared failure log after this block:
													// 21 for missing offer token support, 4 for timeout
													// or cancellation, 5 for any other exception.
													request : {
														Future future;
														int responseFailureCode;
														// Clients with extra-params support get
														// BuyWithParamsCallable with a full extras bundle
														// and use 78 as the response failure code; other
														// clients get BuyCallable with only id and type and
														// use 80.
														if ( client.supportsExtraParams ) {
															boolean pendingPurchases = client.pendingPurchasesEnabled;
															boolean alternativeBilling = client.alternativeBillingEnabled;
															String libraryVersion = client.libraryVersion;
															// The library version is always sent, and every
															// other key only when its value is set. For this
															// screen's flowParams that leaves the version, the
															// pending and alternative billing flags when the
															// client enables them, and the product token lists
															// built below.
															Bundle buyExtras = new Bundle ( );
															buyExtras.putString ( "playBillingLibraryVersion" , libraryVersion );
															int prorationMode = flowParams.updateParams.prorationMode;
															if ( prorationMode != 0 ) {
																buyExtras.putInt ( "prorationMode" , prorationMode );
															}
															if ( ! TextUtils.isEmpty ( flowParams.accountId ) ) {
																buyExtras.putString ( "accountId" , flowParams.accountId );
															}
															if ( ! TextUtils.isEmpty ( flowParams.obfuscatedProfileId ) ) {
																buyExtras.putString ( "obfuscatedProfileId" , flowParams.obfuscatedProfileId );
															}
															if ( flowParams.offerPersonalized ) {
																buyExtras.putBoolean ( "isOfferPersonalizedByDeveloper" , true );
															}
															if ( ! TextUtils.isEmpty ( null ) ) {
																buyExtras.putStringArrayList ( "skusToReplace" ,
																                               new ArrayList <> ( Arrays.asList ( new String[] { null } ) ) );
															}
															if ( ! TextUtils.isEmpty ( flowParams.updateParams.oldPurchaseToken ) ) {
																buyExtras.putString ( "oldSkuPurchaseToken" ,
																                      flowParams.updateParams.oldPurchaseToken );
															}
															if ( ! TextUtils.isEmpty ( null ) ) {
																buyExtras.putString ( "oldSkuPurchaseId" , null );
															}
															if ( ! TextUtils.isEmpty ( flowParams.updateParams.externalTransactionId ) ) {
																buyExtras.putString ( "originalExternalTransactionId" ,
																                      flowParams.updateParams.externalTransactionId );
															}
															if ( ! TextUtils.isEmpty ( null ) ) {
																buyExtras.putString ( "paymentsPurchaseParams" , null );
															}
															if ( pendingPurchases ) {
																buyExtras.putBoolean ( "enablePendingPurchases" , true );
															}
															if ( alternativeBilling ) {
																buyExtras.putBoolean ( "enableAlternativeBilling" , true );
															}
															if ( ! skuDetailsList.isEmpty ( ) ) {
																ArrayList < String > skuTokens = new ArrayList <> ( );
																new ArrayList <> ( );
																new ArrayList <> ( );
																new ArrayList <> ( );
																new ArrayList <> ( );
																Iterator iterator = skuDetailsList.iterator ( );
																if ( iterator.hasNext ( ) ) {
																	iterator.next ( );
																	throw null;
																}
																if ( ! skuTokens.isEmpty ( ) ) {
																	buyExtras.putStringArrayList ( "skuDetailsTokens" , skuTokens );
																}
																if ( skuDetailsList.size ( ) > 1 ) {
																	ArrayList < String > additionalSkus =
																			new ArrayList <> ( skuDetailsList.size ( ) - 1 );
																	ArrayList < String > additionalTypes =
																			new ArrayList <> ( skuDetailsList.size ( ) - 1 );
																	if ( 1 < skuDetailsList.size ( ) ) {
																		skuDetailsList.get ( 1 );
																		throw null;
																	}
																	buyExtras.putStringArrayList ( "additionalSkus" , additionalSkus );
																	buyExtras.putStringArrayList ( "additionalSkuTypes" , additionalTypes );
																}
															} else {
																// One pass builds parallel lists from
																// productParamsList: an offer token for every entry,
																// SKU details tokens and serialized doc ids only
																// when non-empty, and the ids and types of entries
																// after the first as additional SKUs. Example: two
																// entries give two offer tokens and one additional
																// SKU; one entry gives one offer token and no
																// additional SKU keys.
																ArrayList < String > additionalSkus =
																		new ArrayList <> ( productParamsList.size ( ) - 1 );
																ArrayList < String > additionalTypes =
																		new ArrayList <> ( productParamsList.size ( ) - 1 );
																ArrayList < String > skuTokens = new ArrayList <> ( );
																ArrayList < String > offerTokens = new ArrayList <> ( );
																ArrayList < String > docIds = new ArrayList <> ( );
																for ( int i = 0 ; i < productParamsList.size ( ) ; i++ ) {
																	PurchaseFlowParams.ProductParams entryParams =
																			( PurchaseFlowParams.ProductParams ) productParamsList.get ( i );
																	StoreProduct listedProduct = entryParams.product;
																	if ( ! listedProduct.skuDetailsToken.isEmpty ( ) ) {
																		skuTokens.add ( listedProduct.skuDetailsToken );
																	}
																	offerTokens.add ( entryParams.offerToken );
																	if ( ! TextUtils.isEmpty ( listedProduct.serializedDocId ) ) {
																		docIds.add ( listedProduct.serializedDocId );
																	}
																	if ( i > 0 ) {
																		additionalSkus.add ( ( ( PurchaseFlowParams.ProductParams ) productParamsList.get ( i ) ).product.productId );
																		additionalTypes.add ( ( ( PurchaseFlowParams.ProductParams ) productParamsList.get ( i ) ).product.productType );
																	}
																}
																buyExtras.putStringArrayList ( "SKU_OFFER_ID_TOKEN_LIST" , offerTokens );
																if ( ! skuTokens.isEmpty ( ) ) {
																	buyExtras.putStringArrayList ( "skuDetailsTokens" , skuTokens );
																}
																if ( ! docIds.isEmpty ( ) ) {
																	buyExtras.putStringArrayList ( "SKU_SERIALIZED_DOCID_LIST" , docIds );
																}
																if ( ! additionalSkus.isEmpty ( ) ) {
																	buyExtras.putStringArrayList ( "additionalSkus" , additionalSkus );
																	buyExtras.putStringArrayList ( "additionalSkuTypes" , additionalTypes );
																}
															}
															// The productParamsList branch always adds
															// SKU_OFFER_ID_TOKEN_LIST, so with the empty
															// skuDetailsList used here the client must support
															// offer tokens or the request ends with code 21.
															if ( buyExtras.containsKey ( "SKU_OFFER_ID_TOKEN_LIST" ) && ! client.supportsOfferTokens ) {
																result = com.android.billingclient.api.b_2.n;
																errorCode = 21;
																break request;
															}
															if ( skuDetails != null ) {
																throw null;
															}
															int hasPackageName;
															// hasPackageName records whether skuPackageName was
															// sent; it feeds the API version choice below.
															if ( ! TextUtils.isEmpty ( firstEntry.product.json.optString ( "packageName" ) ) ) {
																buyExtras.putString ( "skuPackageName" ,
																                      firstEntry.product.json.optString ( "packageName" ) );
																hasPackageName = 1;
															} else {
																hasPackageName = 0;
															}
															if ( ! TextUtils.isEmpty ( null ) ) {
																buyExtras.putString ( "accountName" , null );
															}
															// A PROXY_PACKAGE extra on this activity's intent is
															// forwarded with the installed version name of that
															// package, or "package not found" when the package
															// manager cannot resolve it.
															Intent intent = activity.getIntent ( );
															if ( intent == null ) {
																zzb.zzk ( "BillingClient" , "Activity's intent is null." );
															} else if ( ! TextUtils.isEmpty ( intent.getStringExtra ( "PROXY_PACKAGE" ) ) ) {
																String proxyPackage = intent.getStringExtra ( "PROXY_PACKAGE" );
																buyExtras.putString ( "proxyPackage" , proxyPackage );
																try {
																	buyExtras.putString ( "proxyPackageVersion" ,
																	                      client.context.getPackageManager ( )
																	                                    .getPackageInfo ( proxyPackage , 0 ).versionName );
																} catch ( PackageManager.NameNotFoundException e ) {
																	buyExtras.putString ( "proxyPackageVersion" , "package not found" );
																}
															}
															// API version: 17 with product details support and a
															// non-empty list, else 15 with package name support
															// and a sent package name, else 9 with pending
															// purchases, else 6. A non-empty productParamsList
															// only gets this far when supportsProductDetails is
															// true, so it always selects 17.
															int apiVersion = client.supportsProductDetails && ! productParamsList.isEmpty ( ) ? 17
																	: client.supportsPackageName && hasPackageName != 0 ? 15
																	: client.pendingPurchasesEnabled ? 9 : 6;
															// The callable is submitted with a 5000 ms value and
															// client.handler, and its result is then awaited for
															// up to 5000 ms; running out of time lands in the
															// TimeoutException handler.
															future = client.submit ( new BuyWithParamsCallable ( client , apiVersion , entryId ,
															                                                     entryType , flowParams , buyExtras ) ,
															                         5000L , null , client.handler );
															responseFailureCode = 78;
														} else {
															future = client.submit ( new BuyCallable ( client , entryId , entryType ) ,
															                         5000L , null , client.handler );
															responseFailureCode = 80;
														}
														try {
															// A null future logs failure 25 and posts result j
															// at once, then leaves launch so the shared
															// postResult does not run a second time.
															if ( future == null ) {
																result = com.android.billingclient.api.b_2.j;
																client.logFailure ( ErrorLogger.failureEvent ( 25 , 2 , result ) );
																client.postResult ( result );
																break launch;
															}
															Bundle response = ( Bundle ) future.get ( 5000L , TimeUnit.MILLISECONDS );
															int buyResponseCode = zzb.zzb ( response , "BillingClient" );
															String debugMessage = zzb.zzg ( response , "BillingClient" );
															// A non-zero response code logs failure 23 when a
															// response bundle exists and the path's 78 or 80
															// otherwise, then posts a result built from the code
															// and debug message and leaves launch.
															if ( buyResponseCode != 0 ) {
																zzb.zzk ( "BillingClient" ,
																          "Unable to buy item, Error response code: " + buyResponseCode );
																result = com.android.billingclient.api.b_2.a ( buyResponseCode , debugMessage );
																client.logFailure ( ErrorLogger.failureEvent (
																		response != null ? 23 : responseFailureCode , 2 , result ) );
																client.postResult ( result );
																break launch;
															}
															// On success the PendingIntent stored under
															// BUY_INTENT is handed to ProxyBillingActivity,
															// started from this activity.
															Intent buyIntent = new Intent ( activity , ProxyBillingActivity.class );
															buyIntent.putExtra ( "BUY_INTENT" ,
															                     ( PendingIntent ) response.getParcelable ( "BUY_INTENT" ) );
															activity.startActivity ( buyIntent );
														} catch ( TimeoutException | CancellationException e ) {
															zzb.zzl ( "BillingClient" ,
															          "Time out while launching billing flow. Try to reconnect" , e );
															result = com.android.billingclient.api.b_2.k;
															errorCode = 4;
															break request;
														} catch ( Exception e ) {
															zzb.zzl ( "BillingClient" ,
															          "Exception while launching billing flow. Try to reconnect" , e );
															result = com.android.billingclient.api.b_2.j;
															errorCode = 5;
															break request;
														}
														// Result i is set and launch is left without
														// postResult, so a successful launch reports nothing
														// here.
														result = com.android.billingclient.api.b_2.i;
														break launch;
													}
													// Only breaks out of request reach this line,
													// logging the errorCode they chose before the shared
													// postResult.
													client.logFailure ( ErrorLogger.failureEvent ( errorCode , 2 , result ) );
												} else {
													zzb.zzk ( "BillingClient" ,
													          "Current client doesn't support purchases with ProductDetails." );
													result = com.android.billingclient.api.b_2.o;
													failureCode = 20;
													failureEvent = ErrorLogger.failureEvent ( failureCode , 2 , result );
													client.logFailure ( failureEvent );
												}
											}
										}
										// Shared post for every failure that fell through the
										// checks above.
										client.postResult ( result );
									} else {
										// Without a purchase update listener failure 12 is logged
										// and no result is posted.
										result = com.android.billingclient.api.b_2.q;
										client.logFailure ( ErrorLogger.failureEvent ( 12 , 2 , result ) );
									}
								}
								int responseCode = result.a;
							}
						}
					}
				}
			}
		} );

		termsLink = findViewById ( R.id.txtTerms );
		FontScaler.applyFontScale ( this , termsLink );
		termsLink.setOnClickListener ( new View.OnClickListener ( ) {
			@Override
			public final
			void onClick ( View v ) {

				ClickThrottle.disableViewBriefly ( v , 2000 );

				// Opens the terms URL in whatever app handles ACTION_VIEW; an exception such as no
				// handling app is swallowed, so the tap then does nothing.
				String url = getString ( R.string.terms_url );
				try {
					Intent i = new
							Intent ( Intent.ACTION_VIEW )
							.setData ( Uri.parse ( url ) );
					startActivity ( i );
				} catch ( Exception ignored ) {
				}
			}
		} );

		privacyLink = findViewById ( R.id.txtPrivacy );
		FontScaler.applyFontScale ( this , privacyLink );
		privacyLink.setOnClickListener ( new View.OnClickListener ( ) {
			@Override
			public final
			void onClick ( View v ) {

				ClickThrottle.disableViewBriefly ( v , 2000 );

				// Same handling as the terms link, using the privacy URL.
				String url = getString ( R.string.privacy_url );
				try {
					Intent i = new
							Intent ( Intent.ACTION_VIEW )
							.setData ( Uri.parse ( url ) );
					startActivity ( i );
				} catch ( Exception ignored ) {
				}
			}
		} );


		// --- Recycler: adapter + grid layout ---
		productList = findViewById ( R.id.recyclerProducts );
		productList.setHasFixedSize ( false );

		// --- Recycler: a vertical manager is created, the grid one is used ---
		LinearLayoutManager layoutManager = new
				LinearLayoutManager ( this , LinearLayoutManager.VERTICAL , false );
		// Span count 1 lays the products out as a single column.
		layoutManager = new GridLayoutManager ( this , 1 );

		productList.setLayoutManager ( layoutManager );
		// The adapter receives the same products list instance that BillingSetupReceiver fills
		// later.
		productList.setAdapter ( new ProductAdapter ( this , products ) );

		// Start with purchasing disabled until the products arrive
		updateView ( false );
	}

	@Override
	public final
	void onDestroy ( ) {

		super.onDestroy ( );

		// The connection held by the shared BillingManager is ended when this screen is destroyed;
		// both catches keep a failing end call from interrupting onDestroy.
		BillingManager billingManager = BillingManager.getInstance ( );
		try {
			BillingConnection billingClient = billingManager.billingClient;
			if ( billingClient != null ) {
				try {
					billingClient.endConnection ( );
				} catch ( Exception e ) {
					e.getMessage ( );
				}
			}
		} catch ( Exception e ) {
			e.getMessage ( );
		}
	}

	@Override
	public final
	void onResume ( ) {

		super.onResume ( );
		BillingManager billingManager = BillingManager.getInstance ( );
		// Purchases are queried again on every resume, including the return from
		// ProxyBillingActivity.
		billingManager.queryPurchases ( this );
	}

	@Override
	public final
	void onStart ( ) {

		super.onStart ( );

		// Both receivers are registered on the application context, so onStop unregisters them
		// there too; each filter is copied into a new IntentFilter when passed.
		finishReceiver = new FinishReceiver ( );
		IntentFilter filter = new IntentFilter ( );
		filter.addAction ( "billing_ok" );

		// The registerReceiver overload with an export flag exists from API 33, so older versions
		// use the two-argument form.
		if ( Build.VERSION.SDK_INT >= 33 ) {
			this.getApplicationContext ( )
			    .registerReceiver ( finishReceiver , new IntentFilter ( filter ) , Context.RECEIVER_EXPORTED );
		} else {
			this.getApplicationContext ( )
			    .registerReceiver ( finishReceiver , new IntentFilter ( filter ) );
		}

		setupReceiver = new BillingSetupReceiver ( );
		filter = new IntentFilter ( );
		filter.addAction ( "billing_setup_init" );

		if ( Build.VERSION.SDK_INT >= 33 ) {
			this.getApplicationContext ( )
			    .registerReceiver ( setupReceiver , new IntentFilter ( filter ) , Context.RECEIVER_EXPORTED );
		} else {
			this.getApplicationContext ( )
			    .registerReceiver ( setupReceiver , new IntentFilter ( filter ) );
		}

		// initialize runs after both receivers are registered, so a setup or finish broadcast sent
		// from then on can be received.
		BillingManager billingManager = BillingManager.getInstance ( );
		billingManager.initialize ( this );
	}

	@Override
	public final
	void onStop ( ) {

		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException; the
			// catch keeps onStop from failing in that case.
			this.getApplicationContext ( ).unregisterReceiver ( finishReceiver );
			this.getApplicationContext ( ).unregisterReceiver ( setupReceiver );
		} catch ( Exception ignored ) {
		}

		super.onStop ( );
	}


	public final
	class BillingSetupReceiver extends BroadcastReceiver {

		/**
		 * Build product inventory once billing setup is reported. Localize price labels and ensure a
		 * stable display order.
		 *
		 * @param context broadcast context
		 * @param intent  includes response code, debug message, and product list
		 */
		@Override
		public final
		void onReceive ( Context context , Intent intent ) {

			int billingResult = intent.getIntExtra ( "billing_response_code" , 0 );
			String billingDebugMessage =
					intent.getStringExtra ( "billing_response_debug_message" );
			// Products arrive as a parcelable list; null or empty keeps purchasing disabled and
			// leaves the loading state showing.
			ArrayList < ProductItem > products =
					intent.getParcelableArrayListExtra ( "billing_products_parcelable" );

			BillingActivity activity = BillingActivity.this;
			HashMap < String, SkuRequest > productsMap;

			if ( products == null || products.isEmpty ( ) ) {
				Objects.toString ( products == null ? "null" : products.size ( ) );
				int code = BillingActivity.defaultCode;
				activity.updateView ( false );
				return;
			}

			// Each product whose SKU is registered gets a label of its price, " / "
			// (File.separator is "/" on Android) and a period string chosen by SKU; for example
			// price 4.99 on the monthly SKU becomes "4.99 / " followed by the per_month text. The
			// label goes into productId, not skuType, so the id used for purchasing is unchanged.
			for ( int i = 0 ; i < products.size ( ) ; i ++ ) {

				products.get ( i ).toString ( );

				productsMap = activity.productsByKey;

				// SKUs absent from productsByKey are skipped, so products the screen did not
				// register get no label and no row.
				if ( ! productsMap.containsKey ( products.get ( i ).sku ) ) continue;

				if ( products.get ( i ).sku.equals ( BillingManager.weeklySku ) ) {
					productsMap.get ( products.get ( i ).sku ).productId =
							products.get ( i ).price + " " +
							File.separator +
							" " +
							activity.getString ( R.string.per_week );
				} else if ( products.get ( i ).sku.equals ( BillingManager.monthlySku ) ) {
					productsMap.get ( products.get ( i ).sku ).productId =
							products.get ( i ).price + " " +
							File.separator +
							" " +
							activity.getString ( R.string.per_month );
				} else if ( products.get ( i ).sku.equals ( BillingManager.yearlySku ) ) {
					productsMap.get ( products.get ( i ).sku ).productId =
							products.get ( i ).price + " " +
							File.separator +
							" " +
							activity.getString ( R.string.per_year );
				} else if ( products.get ( i ).sku.equals ( BillingManager.inAppSku ) ) {
					productsMap.get ( products.get ( i ).sku ).productId =
							products.get ( i ).price + " " +
							File.separator +
							" " +
							activity.getString ( R.string.lifetime );
				}
			}

			if ( activity.products == null ) {
				activity.products = new ArrayList < > ( );
			}

			// The list is built only while empty, so a repeated broadcast just relabels the
			// existing entries. Order is fixed as weekly, monthly, yearly, lifetime whatever order
			// the broadcast used, and SKUs without a map entry are skipped.
			if ( activity.products.isEmpty ( ) ) {
				productsMap = activity.productsByKey;

				if ( productsMap.get ( BillingManager.weeklySku ) != null ) {
					activity.products.add ( productsMap.get ( BillingManager.weeklySku ) );
				}
				if ( productsMap.get ( BillingManager.monthlySku ) != null ) {
					activity.products.add ( productsMap.get ( BillingManager.monthlySku ) );
				}
				if ( productsMap.get ( BillingManager.yearlySku ) != null ) {
					activity.products.add ( productsMap.get ( BillingManager.yearlySku ) );
				}
				if ( productsMap.get ( BillingManager.inAppSku ) != null ) {
					activity.products.add ( productsMap.get ( BillingManager.inAppSku ) );
				}
			}

			// Reached with any non-empty broadcast, even one that matched no registered SKU; the
			// rows then show whatever labels their entries already hold.
			activity.updateView ( true );
		}
	}

	public final
	class FinishReceiver extends BroadcastReceiver {

		@Override
		public final
		void onReceive ( Context context , Intent intent ) {
			// Closes the purchase screen when a billing_ok broadcast arrives.
			BillingActivity.this.finish ( );
		}
	}
}
