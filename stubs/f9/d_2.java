// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (minified f9.d_2).
package f9;

public abstract class d_2 extends n8.d_2 {
}
