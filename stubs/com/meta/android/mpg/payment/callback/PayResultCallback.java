// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
package com.meta.android.mpg.payment.callback;

public interface PayResultCallback {
    void onPayResult(int code, String message);
}
