// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
package com.meta.android.mpg.account.model;

public class UserInfo {
    public String uid;
    public String sid;
}
