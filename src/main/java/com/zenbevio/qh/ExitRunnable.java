/*
 * Ends the whole process immediately with exit status 0.
 */
package com.zenbevio.qh;

final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        System.exit(0);
    }
}
