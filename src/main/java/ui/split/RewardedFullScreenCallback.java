package ui.split;

import geeks.appz.noisereducer.split.SplitActivity;

import n8.j_2;

/** Drops the reward dialog's ad once shown or when it fails to show; loadRewardedAd loads the next. */
public final class RewardedFullScreenCallback extends j_2 {
    public final SplitActivity activity;

    public RewardedFullScreenCallback(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        activity.rewardedAd = null;
    }

    @Override
    public final void c() {
        activity.rewardedAd = null;
    }
}
