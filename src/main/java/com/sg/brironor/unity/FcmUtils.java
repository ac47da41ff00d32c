/*
 * Age gate for spending: runAge asks the player's age and keeps it in the private "fcm"
 * SharedPreferences, and isLimitMoney reads it back to allow or refuse one charge. init must come
 * before runAge, which uses the activity it stores. The two share state only through those
 * preferences.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 防沉迷：询问年龄，按年龄限制未成年人单次充值金额（分）
 */
public class FcmUtils {
    private static final String AGE = "age";

    private static Activity activity;

    public static void init(Activity activity) {
        FcmUtils.activity = activity;
    }

    public static void runAge() {
        activity.runOnUiThread(() -> {
            EditText input = new EditText(activity);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("请输入您的年龄")
                    .setView(input)
                    .setCancelable(false)
                    .setPositiveButton("确定", null)
                    .create();
            // 自行处理点击，输入不对时对话框不关闭
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                // Empty or over-long input fails parseInt, shows the toast and leaves the dialog
                // open.
                try {
                    int age = Integer.parseInt(input.getText().toString().trim());
                    prefs(activity).edit().putInt(AGE, age).apply();
                    dialog.dismiss();
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, "请输入正确的年龄", Toast.LENGTH_SHORT).show();
                }
            }));
            dialog.show();
        });
    }

    public static boolean isLimitMoney(Activity activity, int money) {
        int age = prefs(activity).getInt(AGE, -1);
        if (age < 0 || age >= 18)
            return true;
        // Under 16 the cap is 5000 fen, and from 16 it is 10000: age 10 paying 6800 is refused
        // with a 50 yuan message, while age 16 paying 10000 passes.
        int limit = age < 16 ? 5000 : 10000;
        // Under 8 every amount is refused, even one within the cap.
        if (age >= 8 && money <= limit)
            return true;
        String message = age < 8 ? "未满8周岁的用户暂不能充值" : "未成年人单次充值不能超过" + limit / 100 + "元";
        // The toast goes through runOnUiThread, so this check may run off the UI thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
        return false;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fcm", Context.MODE_PRIVATE);
    }
}
