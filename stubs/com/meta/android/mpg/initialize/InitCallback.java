// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
package com.meta.android.mpg.initialize;

public interface InitCallback {
    void onInitializeSuccess();

    void onInitializeFail(int code, String message);
}
