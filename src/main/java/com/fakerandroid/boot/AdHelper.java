/*
 * Shows the platform's rewarded video and interstitial ads and turns the ad SDK callbacks into
 * UnityAdCallback calls for the engine. Both methods copy the static rewardListener when they are
 * called, so it must be set first, and changing it later does not redirect an ad already
 * requested. For video, onAdReward only sets a flag; the Boolean onAdClose then reports click if a
 * reward came, or close if not.
 */
package com.fakerandroid.boot;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.statistics.Constants;

public class AdHelper {
    public static UnityAdCallback rewardListener;

    // 激励视频：获得奖励后关闭 click()，未获得 close()，失败 failed(msg)
    public static void showReward() {
        UnityAdCallback listener = rewardListener;
        MetaAdApi.get().showVideoAd(Constants.VIDEO_POS_ID, new IAdCallback.IVideoIAdCallback() {
            // Fresh for each ad, because every showVideoAd call builds a new callback object.
            boolean rewarded = false;

            @Override
            public void onAdClickSkip() {
            }

            @Override
            public void onAdReward() {
                rewarded = true;
            }

            @Override
            public void onAdClose(Boolean aBoolean) {
                // The Boolean argument is not read; only an earlier onAdReward counts.
                if (rewarded)
                    listener.click();
                else
                    listener.close();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                listener.failed(msg);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    // 插屏
    public static void showInter() {
        UnityAdCallback listener = rewardListener;
        MetaAdApi.get().showInterstitialAd(Constants.INSERT_POS_ID, new IAdCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                listener.close();
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                listener.failed(msg);
            }
        });
    }
}
