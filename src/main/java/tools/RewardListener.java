package tools;

import f9.b_2;

import n8.p_2;

/**
 * The reward listener the share dialogs pass when showing an ad: the dialog's action runs anyway,
 * so the reward changes nothing.
 */
public final class RewardListener implements p_2 {

    @Override
    public void onUserEarnedReward(b_2 reward) {
    }
}
