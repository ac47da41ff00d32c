/*
 * Channel helper built around a Unity object and an init callback. init reports completion at
 * once, exit shows a quit dialog on the Unity's activity, and getSimId reads that activity's SIM
 * operator. getConfig finds a public static BuildConfig field by name through reflection.
 */
package com.sg.brironor.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

public class SGPay {
    private final Unity unity;
    private final UnityInitCallback callback;

    public SGPay(Unity unity, UnityInitCallback callback) {
        this.unity = unity;
        this.callback = callback;
    }

    public String getPayType() {
        return BuildConfig.FLAVOR;
    }

    public String getConfig(String key) {
        try {
            // Any failure, such as an unknown or non-public name, gives null; a field holding null
            // gives the string "null", because String.valueOf(Object) is used.
            return String.valueOf(BuildConfig.class.getField(key).get(null));
        } catch (Exception e) {
            return null;
        }
    }

    public void init() {
        callback.initFinish();
    }

    public void exit(ExitCallback exitCallback) {
        // runOnUiThread lets this be called from any thread. The answer comes later through
        // exitCallback, and closing the dialog with the back key calls neither method.
        unity.activity.runOnUiThread(() -> new AlertDialog.Builder(unity.activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> exitCallback.exit())
                .setNegativeButton("取消", (dialog, which) -> exitCallback.cancel())
                .show());
    }

    // 运营商：1 移动，2 联通，3 电信，0 其他或无卡
    public int getSimId() {
        TelephonyManager manager = (TelephonyManager) unity.activity.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager.getSimOperator();
        if (operator == null)
            return 0;
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }

    // 本渠道没有运营商 SDK，以下无事可做
    public void moreGame() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void resetPay() {
    }

    public void prePay(int pay, int[] preachs) {
    }
}
