/*
 * Runnable record that sets both given animation views to GONE; BillingActivity posts it on a
 * delay.
 */
package geeks.appz.noisereducer.billing;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public record HideAnimationsTask ( LottieAnimationView firstView , LottieAnimationView secondView )
		implements Runnable {

	@Override
	public
	void run ( ) {
		firstView.setVisibility ( View.GONE );
		secondView.setVisibility ( View.GONE );
	}
}
