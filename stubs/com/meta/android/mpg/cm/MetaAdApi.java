// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
// Every ad plays at once; a banner stays up until closeBannerAd().
package com.meta.android.mpg.cm;

import android.app.Application;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final MetaAdApi INSTANCE = new MetaAdApi();
    private IAdCallback banner;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appId, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onInitFailed(-1, "empty app id");
        } else {
            callback.onInitSuccess();
        }
    }

    public void showBannerAd(int pos, IAdCallback callback) {
        banner = callback;
        callback.onAdShow();
    }

    public void closeBannerAd() {
        if (banner != null) {
            banner.onAdClose();
            banner = null;
        }
    }

    public void showInterstitialAd(int pos, IAdCallback callback) {
        callback.onAdShow();
        callback.onAdClose();
    }

    public void showVideoAd(int pos, IAdCallback.IVideoIAdCallback callback) {
        callback.onAdShow();
        callback.onAdReward();
        callback.onAdClose(true);
    }
}
