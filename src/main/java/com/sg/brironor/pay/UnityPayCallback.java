/*
 * Pay result keyed by product index; payFail's code arrives as a string, possibly empty.
 */
package com.sg.brironor.pay;

public interface UnityPayCallback {
    void paySuccess(int id);

    void payFail(int id, String code);
}
