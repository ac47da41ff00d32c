/*
 * Told when login completes; the base Unity.login never calls it.
 */
package com.sg.brironor.pay;

public interface UnityLoginCallback {
    void loginFinish();
}
