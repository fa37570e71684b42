/*
 * Wraps a task so that the running thread's Android priority is set to 0 before the task runs.
 */
package app.concurrent;

public final class PriorityRunnable implements Runnable {
	public final Runnable delegate;
	
	public PriorityRunnable(Runnable delegate, int priority) {
		this.delegate = delegate;
	}
	
	@Override
	public final void run() {
		android.os.Process.setThreadPriority(0);
		this.delegate.run();
	}
}
