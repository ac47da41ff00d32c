/*
 * Bridges the game's ad requests to MetaAdApi and AdHelper. initAd reads the app ID and main
 * activity name by reflection, then starts the ad SDK. It must run first, because it stores the
 * activity and the main-looper handler that every later call uses. showAd then picks an ad by its
 * numeric type on the UI thread, and dismissAd hides the banner. Banner display is limited by a
 * close counter and a last-shown timestamp, which the banner callbacks update. Video results reach
 * the caller through callbackAD, which delivers them a short time later on the main thread.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fakerandroid.boot.AdHelper;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;

import java.lang.reflect.Field;
import java.util.Map;

public class m233ad extends UnityADAdapter {
    /**
     * Created by init from the main looper; callbackAD and dismissAd post to it, so initAd must
     * have run before either is used.
     */
    private Handler handler;

    private UnityAdCallback intervalCallback;

    long lastTime;

    private UnityAdCallback nativeCallback;

    private UnityAdCallback rewCallback;

    private void init(Context ctx) {

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Loads packageName + ".BuildConfig" by reflection and returns the public static field named
     * by key, cast to String. Any failure (missing class, missing field, non-String value) is
     * swallowed and yields null; for example ("com.sg.brironor.m233ad", "AppKey") returns that
     * class's AppKey constant.
     */
    public static String getBuildConfig(String packageName, String key) {
        try {
            Class<?> clazz = Class.forName(packageName + ".BuildConfig");
            Field field = clazz.getField(key);
            return  (String) field.get(null);
        } catch (Exception e) {
        }
        return null;
    }


    private Activity activity;

    /**
     * 展示测试
     */
    public void showTest(String str) {
        System.err.println("233ad:" + str);
    }

    @Override
    public void initAd(Object activity) {
        // The cast throws ClassCastException for a non-Activity argument; the stored activity is
        // later used for runOnUiThread, the package name check and toasts.
        this.activity = (Activity) activity;
        init(this.activity);

        try {
            // If either reflective lookup fails, only a stack trace is printed: Constants keeps
            // its previous values and SDK initialization still goes ahead with that APP_ID.
            Constants.APP_ID  = (String) Class.forName("com.sg.brironor.m233ad.BuildConfig").getField("AppKey").get(null);
            Constants.MAIN_ACTIVITY  = (String) Class.forName("com.sg.brironor.m233ad.BuildConfig").getField("MAIN_ACTIVITY").get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.err.println("233:" + Constants.APP_ID);
        // The init result is only logged; showAd does not wait for it or check it.
        MetaAdApi.get().init(this.activity.getApplication(), Constants.APP_ID, new InitCallback() {
            @Override
            public void onInitSuccess() {

                showTest("init success:");


            }

            @Override
            public void onInitFailed(int code, String msg) {
                showTest("failed:" + msg);
            }
        });
    }

    @Override
    public void ApplicationInitAd(Object application) {
        showTest("ApplicationInitAd");
    }

    @Override
    public long getAdcurrentTimeMillis() {

        return lastTime;
    }


    /**
     * Counts banner closes reported by onAdClose; checkUnShowIaa reads it.
     */
    int closeTimes = 0;

    /**
     * Time in milliseconds of the last banner onAdShow; 0 until a banner has been shown.
     */
    long lastBannerTimer = 0;

    /**
     * True only when the package name begins with "com.imagicengine"; banner limiting applies only
     * in that case.
     */
    public boolean isIaa() {
        return activity.getPackageName().startsWith("com.imagicengine");
    }

    /**
     * Returns true, meaning skip the banner, when isIaa holds and either more than four closes
     * have been counted or the last show was under 60000 ms ago. Example: a show at t=0 and a
     * request at t=30000 is skipped, while a request at t=61000 with closeTimes 2 is shown.
     */
    public boolean checkUnShowIaa() {
        if (isIaa()) {
            if (closeTimes > 4)
                return true;
            if (System.currentTimeMillis() - lastBannerTimer < 60000) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showAd(int adType, Map<String, Object> adData, UnityAdCallback callback) {

        // Stored before any type is dispatched, so every call replaces the listener left by the
        // previous call, whatever the ad type.
        AdHelper.rewardListener = callback;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 2 goes to AdHelper.showReward, 1 to the SDK interstitial, 0 to the banner,
                // 3 fails at once, and 5 goes to AdHelper.showInter; any other value does nothing
                // and never calls the callback.
                switch (adType) {
                    // 激励视频
                    case 2:
                        AdHelper.showReward();

                        break;
                    // 插屏
                    case 1:

                        // For type 1 the outcome is only logged; the caller's callback is never
                        // notified.
                        MetaAdApi.get().showInterstitialAd(Constants.INSERT_POS_ID, new IAdCallback() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdClick() {

                            }

                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onAdShowFailed(final int code, final String msg) {
                                showTest("233 error code:" + code);
                                showTest("233 error:" + msg);

                            }
                        });
                        break;
                    // 横幅
                    case 0:

                        // Returning from run skips the banner without telling the callback.
                        if (checkUnShowIaa())
                            return;

                        // Set before the SDK reports a show, so dismissAd will still try to close
                        // a banner whose display failed.
                        isShowBanner = true;
                        MetaAdApi.get().showBannerAd(Constants.BANNER_POS_ID, new IAdCallback() {
                            @Override
                            public void onAdShow() {
                                // Starts the 60-second window that checkUnShowIaa enforces.
                                lastBannerTimer = System.currentTimeMillis();
                            }

                            @Override
                            public void onAdClick() {
                            }

                            @Override
                            public void onAdClose() {

                                // Once this passes four, checkUnShowIaa blocks further banners.
                                closeTimes++;
                            }

                            @Override
                            public void onAdShowFailed(final int code, final String msg) {
                                showTest("banner error:" + code + "\t" + msg);
                            }
                        });

                        break;
                    // 原生
                    case 3:
                        callback.failed("无原生");
                        break;
                    case 5:
                        AdHelper.showInter();
                        break;
                }
            }
        });
    }


    /**
     * Sleeps 300 ms on a new thread, then posts the runnable to the main-looper handler, so the
     * callback runs on the main thread after that delay. If the sleep is interrupted, the runnable
     * is never posted.
     */
    void callbackAD(Runnable ad) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    handler.post(ad);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }
        }).start();
    }

    /**
     * Guard against overlapping videos: while it is false, showVideoAd ignores new requests.
     * Position 999000001 neither checks nor clears it, and every video callback sets it back to
     * true.
     */
    boolean videoFinish = true;


    /**
     * Resets rewarded, then shows the video. On close it reports click() if a reward or click was
     * seen and close() otherwise; on failure it reports failed(msg). Both results are delivered
     * through callbackAD.
     */
    private void showVideoAd(int videoPos, UnityAdCallback callback) {
       if ( videoPos != 999000001) {
           if (!videoFinish) return;

           videoFinish = false;
       }
        rewarded = false;
        showTest("videoad:pos" + videoPos);
        MetaAdApi.get().showVideoAd(videoPos, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdClickSkip() {
                videoFinish = true;

            }

            @Override
            public void onAdReward() {
                   rewarded = true;
                   videoFinish = true;

            }

            @Override
            public void onAdClose(Boolean aBoolean) {

                videoFinish = true;


                // rewarded is read when the delayed runnable runs, not at the moment of close.
                callbackAD(() -> {
                    if (rewarded)
                        callback.click();
                    else
                        callback.close();
                });

            }

            @Override
            public void onAdShow() {
                videoFinish = true;

            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                videoFinish = true;

                showTest("ad code :" + code);
                showTest(msg);

                callbackAD(() -> {

                    callback.failed(msg);
                });

                // No toast for 999000001, the same position that skips the videoFinish guard.
                if (videoPos != 999000001)
                    handler.post(() -> showToast("视频加载失败"));

            }

            @Override
            public void onAdClick() {
                videoFinish = true;
                // A click also counts as a reward, so closing after a click reports click().
                rewarded = true;
            }

            @Override
            public void onAdClose() {
                videoFinish = true;

            }
        });
    }

    /**
     * One shared field for all videos, written both by showVideoAd and by its callbacks.
     */
    boolean rewarded = false;

    void showToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }


    boolean isShowBanner = false;


    @Override
    public void dismissAd(int adType) {

        // Posted to the main handler; only type 0 is handled, and only after a banner was
        // requested. isShowBanner is never cleared, so later calls close again.
        handler.post(() -> {
            switch (adType) {
                // 横幅
                case 0:
                    if (!isShowBanner)
                        return;
                    MetaAdApi.get().closeBannerAd();

                    break;
            }
        });

    }

    private void destroy() {
    }

    /**
     * Delegates to destroy, whose body is empty.
     */
    @Override
    public void destroyAd() {
        destroy();

    }
}
