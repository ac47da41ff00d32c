package com.zenbevio.exit;

import android.content.Context;

public class ExitHelper {

    /**
     * Ignores context, which may be null; calling this never ends the process.
     */
    public static void exitApp(Context context) {
        // No-op.
    }
}
