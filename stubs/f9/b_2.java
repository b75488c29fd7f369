// Stand-in for Google Mobile Ads' RewardItem (minified f9.b_2).
package f9;

public interface b_2 {
}
