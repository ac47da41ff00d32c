package com.zenbevio.exit;

import android.content.Context;

public class ExitHelper {

    /**
     * Ignores context, which may be null; ends the process with status 0 and never returns.
     */
    public static void exitApp(Context context) {
        new ExitRunnable().run();
    }
}
