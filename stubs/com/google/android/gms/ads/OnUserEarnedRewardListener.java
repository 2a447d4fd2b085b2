// Stand-in for the Google Mobile Ads SDK (its ad servers cannot be reached here): only the members
// this app calls, doing the plain work described in the README.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
