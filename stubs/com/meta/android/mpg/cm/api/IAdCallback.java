// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdShowFailed(int code, String msg);

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClickSkip();

        void onAdReward();

        void onAdClose(Boolean rewarded);
    }
}
