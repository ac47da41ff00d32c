// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
package com.meta.android.mpg.account.callback;

import com.meta.android.mpg.account.model.UserInfo;

public interface LoginResultCallback {
    void loginSuccess(UserInfo userInfo);

    void loginFail(int code, String message);
}
