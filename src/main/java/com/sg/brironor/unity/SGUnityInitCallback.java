/*
 * Receives MetaApi initialization results for an SGUnity: success does nothing, while failure logs
 * the message through showLog and then calls FcmUtils.runAge.
 */
package com.sg.brironor.unity;

import com.meta.android.mpg.initialize.InitCallback;

class SGUnityInitCallback implements InitCallback {
    final SGUnity sgUnity;

    SGUnityInitCallback(SGUnity sgUnity) {
        this.sgUnity = sgUnity;
    }

    @Override
    public void onInitializeSuccess() {

    }

    @Override
    public void onInitializeFail(int code, String message) {
        sgUnity.showLog("init failed");
        sgUnity.showLog(message);
        FcmUtils.runAge();

    }
}
