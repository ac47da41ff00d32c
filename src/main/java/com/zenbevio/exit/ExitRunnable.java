/*
 * Runnable whose run ends the whole process with exit status 0 and never returns.
 */
package com.zenbevio.exit;

final class ExitRunnable implements Runnable {

    @Override
    public void run() {
        System.exit(0);
    }
}
