// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
// Sign-in works once initialize has succeeded for the activity's Application; billing always answers unpaid.
package com.meta.android.mpg.common;

import android.app.Activity;
import android.app.Application;

import com.meta.android.mpg.account.callback.LoginResultCallback;
import com.meta.android.mpg.account.model.UserInfo;
import com.meta.android.mpg.initialize.InitCallback;
import com.meta.android.mpg.payment.callback.PayResultCallback;
import com.meta.android.mpg.payment.model.PayInfo;

import java.util.UUID;

public class MetaApi {
    private static Application initialized;

    public static void initialize(Application application, String appKey, InitCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onInitializeFail(-1, "empty app key");
            return;
        }
        initialized = application;
        callback.onInitializeSuccess();
    }

    public static void login(Activity activity, LoginResultCallback callback) {
        if (initialized == null || initialized != activity.getApplication()) {
            callback.loginFail(-2, "not initialized");
            return;
        }
        UserInfo user = new UserInfo();
        user.uid = UUID.randomUUID().toString();
        user.sid = UUID.randomUUID().toString();
        callback.loginSuccess(user);
    }

    public static void pay(Activity activity, PayInfo payInfo, PayResultCallback callback) {
        callback.onPayResult(-3, "unpaid: billing stand-in");
    }
}
