/*
 * Told when init ends; SGPay.init calls it immediately.
 */
package com.sg.brironor.pay;

public interface UnityInitCallback {
    void initFinish();
}
