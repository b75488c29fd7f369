// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (minified n8.p_2).
package n8;

public interface p_2 {
    void onUserEarnedReward(f9.b_2 reward);
}
