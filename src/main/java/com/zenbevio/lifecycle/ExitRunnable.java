/*
 * Runnable whose run method ends the whole JVM process with exit status zero, which normally
 * signals success.
 */
package com.zenbevio.lifecycle;

final class ExitRunnable implements Runnable {
	
	@Override
	public void run() {
		System.exit(0);
	}
}
