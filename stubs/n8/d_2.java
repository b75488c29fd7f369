// Stand-in for Google Mobile Ads' AdLoadCallback (minified n8.d_2), the load callback of the
// full-screen ads (f9.c_2, g9.a_2, y8.a_2).
package n8;

public abstract class d_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(k_2 error) {
    }
}
