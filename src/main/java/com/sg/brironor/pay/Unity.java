/*
 * Base that the engine-facing channel bridge extends. The constructor fills payInfos from the
 * payinfo.txt asset before any subclass code runs, and defaultExit hands the quit dialog to SGPay.
 * login is a no-op here unless overridden, so its callback never fires by default.
 */
package com.sg.brironor.pay;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class Unity {
    protected Activity activity;

    // 商品：payinfo.txt 一行一个，"名称 价格(分)"，行号即商品序号
    protected List<PayInfo> payInfos = new ArrayList<>();

    public Unity(Activity activity, UnityInitCallback callback) {
        this.activity = activity;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getAssets().open("payinfo.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The name is everything before the last space, so names may hold spaces: "Gold
                // pack 600" gives name "Gold pack" and price 600. Every line, blank ones included,
                // needs a space followed by an integer, or the exception escapes the constructor,
                // since only IOException is caught.
                int space = line.lastIndexOf(' ');
                PayInfo info = new PayInfo();
                info.name = line.substring(0, space);
                info.price = Integer.parseInt(line.substring(space + 1).trim());
                payInfos.add(info);
            }
        } catch (IOException e) {
            // A missing asset is only logged; payInfos keeps the lines read so far, possibly none.
            e.printStackTrace();
        }
    }

    public abstract String getName();

    public abstract String getConfig(String key);

    public abstract void init();

    public void login(UnityLoginCallback callback) {
    }

    public abstract void pay(int paySDK, int index, UnityPayCallback callback);

    public abstract void moreGame();

    public abstract void exitGame(UnityExitCallback callback);

    public abstract boolean exitGameShow();

    public abstract boolean moreGameShow();

    public abstract int getSimID();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void resetPay();

    public abstract void prePay(int pay, int[] preachs);

    public void defaultExit(SGPay sgPay, UnityExitCallback callback) {
        sgPay.exit(callback);
    }
}
