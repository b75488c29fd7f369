// Stand-in for Google Mobile Ads' AdListener (minified n8.c_2).
package n8;

public abstract class c_2 {
    public void onAdFailedToLoad(k_2 error) {
    }

    public void onAdLoaded() {
    }
}
