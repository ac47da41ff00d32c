/*
 * Receives the answer to the quit dialog: exit for confirm, cancel for decline.
 */
package com.sg.brironor.pay;

public interface ExitCallback {
    void exit();

    void cancel();
}
