/*
 * Posts any Callable to the main looper's queue and runs it there later, even when called from the
 * main thread itself. run, execute and post are aliases.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs a click or close task on the main thread, whatever thread asks.
 */
public class MainThreadRunner {
	/**
	 * Bound to the main looper when the class loads, so every post lands on the main thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void runOnMainThread(final Callable<?> task) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// The call's result is dropped and any exception is logged, so one failing
					// task does not crash the main thread.
					task.call();
				} catch (Exception e) {
					AdLog.e(String.valueOf(e));
				}
			}
		});
	}

	public static void run(Callable<?> task) {
		runOnMainThread(task);
	}

	public static void execute(Callable<?> task) {
		runOnMainThread(task);
	}

	public static void post(Callable<?> task) {
		runOnMainThread(task);
	}
}
