/*
 * Contract for an engine-driven ad module: ads are picked by int type and reported through
 * UnityAdCallback, and activity and application arrive as plain Object.
 */
package com.sg.brironor.pay;

import java.util.Map;

public abstract class UnityADAdapter {
    public abstract void initAd(Object activity);

    public abstract void ApplicationInitAd(Object application);

    public abstract long getAdcurrentTimeMillis();

    public abstract void showAd(int adType, Map<String, Object> adData, UnityAdCallback callback);

    public abstract void dismissAd(int adType);

    public abstract void destroyAd();
}
