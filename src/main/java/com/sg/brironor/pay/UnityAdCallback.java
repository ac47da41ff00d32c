/*
 * Ad outcome; for AdHelper's video, click means the reward was earned.
 */
package com.sg.brironor.pay;

public interface UnityAdCallback {
    void click();

    void close();

    void failed(String msg);
}
