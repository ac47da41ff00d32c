/*
 * Connects the game's Unity payment interface to MetaApi for initialization, login and payment.
 * Config, exit, more-games, lifecycle and SIM queries go to an SGPay built in the constructor. The
 * constructor reads AppKey and appSecret by reflection; init then starts SGPay, FcmUtils and
 * MetaApi with that key, and SGUnityInitCallback handles the result. pay looks up the inherited
 * payInfos entry, checks it against FcmUtils.isLimitMoney and sends a MetaApi order under a random
 * 16-character id.
 */
package com.sg.brironor.unity;

import android.app.Activity;

import com.meta.android.mpg.account.callback.LoginResultCallback;
import com.meta.android.mpg.account.model.UserInfo;
import com.meta.android.mpg.common.MetaApi;
import com.meta.android.mpg.payment.callback.PayResultCallback;
import com.sg.brironor.pay.ExitCallback;
import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.util.UUID;

public class SGUnity extends Unity {
    /**
     * Stays "" if the reflective read in the constructor fails, and init then passes "" to
     * MetaApi.initialize.
     */
    String APP_KEY = "";
    String APP_SECRET = "";

    /**
     * Filled only by a successful login.
     */
    String uid = "";
    String sid = "";

    public SGUnity(Activity activity, UnityInitCallback callback) {
        super(activity, callback);
        // Built before the reflective reads, and every delegating method below depends on it being
        // non-null.
        sgPay = new SGPay(this, callback);
        try {
            APP_KEY = (String) Class.forName("com.sg.brironor.unity.BuildConfig").getField("AppKey").get(null);
            APP_SECRET = (String) Class.forName("com.sg.brironor.unity.BuildConfig").getField("appSecret").get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showLog("233 param:" + APP_KEY);
    }

    private SGPay sgPay;

    @Override
    public String getName() {
        // Returns SGPay's pay type, or "nosdk" when that is null.
        String s = sgPay.getPayType();
        if (s == null)
            s = "nosdk";
        return s;
    }

    @Override
    public String getConfig(String key) {
        return sgPay.getConfig(key);
    }

    @Override
    public void init() {
        sgPay.init();
        FcmUtils.init(activity);
        MetaApi.initialize(activity.getApplication(), APP_KEY, new SGUnityInitCallback(this));
    }



    public void showLog(String log) {
        System.err.println("233:" + log);
    }

    @Override
    public void login(UnityLoginCallback callback) {
        // On success, uid and sid are stored before loginFinish. On failure the callback is never
        // called; the error is logged and FcmUtils.runAge runs.
        super.login(callback);
        MetaApi.login(activity, new LoginResultCallback() {
            @Override
            public void loginSuccess(UserInfo userInfo) {
                uid = userInfo.uid;
                sid = userInfo.sid;
                callback.loginFinish();
            }

            @Override
            public void loginFail(int code, String msg) {
                showLog("loginerror:" + code + "\t" + msg);
                FcmUtils.runAge();

            }
        });

    }


    @Override
    public void pay(int paySDK, int index, UnityPayCallback callback) {
        // paySDK is ignored; only index selects the product.
        pay(index, callback);
    }

    String order;

    private void pay(int id, UnityPayCallback callback) {
        // 构建支付信息
        PayInfo pinfo = payInfos.get(id);

        // A price of 1 is checked as 10, but only in the limit check: the order below still sends
        // pinfo.price, so price 1 is checked as 10 and charged as 1.
        int money = pinfo.price;
        if (money == 1) {
            money = 10;
        }

        // When the check fails, payFail gets an empty reason and no order is sent.
        if (!FcmUtils.isLimitMoney(activity, money)) {
            callback.payFail(id, "");
            return;
        }

        // Fully qualified because the imported com.sg.brironor.pay.PayInfo has the same simple
        // name.
        com.meta.android.mpg.payment.model.PayInfo p = new com.meta.android.mpg.payment.model.PayInfo.Builder()
                // 订单号
                .setCpOrderId(initOrderId())
                // 产品码
                .setProductCode(id + "")
                // 产品名称
                .setProductName(pinfo.name)
                // 支付的价格，分
                .setPrice(pinfo.price)
                // 购买的产品数量
                .setProductCount(1)
                .build();

        MetaApi.pay(activity, p, new PayResultCallback() {
            @Override
            public void onPayResult(final int code, final String msg) {
                showLog("payresult:" + code + "\t" + msg);
                // Code 0 is success; any other code is passed to payFail as its string form.
                if (code == 0) {
                    callback.paySuccess(id);
                } else {
                    callback.payFail(id, "" + code);
                }
            }
        });

    }

    private PayInfo createTestPayInfo(int id) {
        PayInfo payInfo = payInfos.get(id);
        // Stores a fresh id in order; pay does not use this method or that field.
        order = initOrderId();
        return payInfo;
    }

    /**
     * A hyphen-free UUID is 32 hex characters, and the first 16 are kept, so each call returns a
     * new 16-character id.
     */
    private String initOrderId() {
        String cporderid = UUID.randomUUID().toString().replaceAll("-", "");
        return cporderid.substring(0, 16);
    }

    @Override
    public void moreGame() {
        sgPay.moreGame();
    }

    @Override
    public void exitGame(UnityExitCallback callback) {
        // For "cmcc" or "ctcc", SGPay's exit dialog decides and its exit or cancel is passed on;
        // every other type uses defaultExit.
        String type = sgPay.getPayType();
        if ("cmcc".equals(type) || "ctcc".equals(type)) {
            sgPay.exit(new ExitCallback() {
                @Override
                public void exit() {
                    callback.exit();
                }

                @Override
                public void cancel() {
                    callback.cancel();
                }
            });

        } else {
            defaultExit(sgPay, callback);
        }

    }

    @Override
    public boolean exitGameShow() {
        // False for the same two types that exitGame routes to SGPay.
        String type = sgPay.getPayType();
        if ("cmcc".equals(type) || "ctcc".equals(type)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean moreGameShow() {
        // True only for "ctcc".
        String type = sgPay.getPayType();
        if ("ctcc".equals(type)) {
            return true;
        }
        return false;
    }

    @Override
    public int getSimID() {
        return sgPay.getSimId();
    }

    @Override
    public void onPause() {
        sgPay.onPause();
    }

    @Override
    public void onResume() {
        sgPay.onResume();
    }

    @Override
    public void resetPay() {
        sgPay.resetPay();
    }

    @Override
    public void prePay(int pay, int[] preachs) {
        sgPay.prePay(pay, preachs);
    }
}
