/*
 * Ad listener whose load callbacks only defer to the superclass, converting the error to a string
 * first.
 */
package geeks.appz.noisereducer.split;

import n8.c_2;
import n8.k_2;

public final class SplitAdListener extends c_2 {
    @Override
    public final void onAdFailedToLoad(k_2 error) {
        error.toString();
        super.onAdFailedToLoad(error);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
    }
}
