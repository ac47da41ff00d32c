/*
 * Ad placement ids read by AdHelper, plus APP_ID and MAIN_ACTIVITY, which stay null until code
 * assigns them at runtime.
 */
package com.sg.brironor.statistics;

public class Constants {
    public static String APP_ID;
    public static String MAIN_ACTIVITY;

    // 广告位，占位值
    public static final int INSERT_POS_ID = 100001;
    public static final int BANNER_POS_ID = 100002;
    public static final int VIDEO_POS_ID = 100003;
}
