/*
 * Creates threads through the JDK default factory, wraps each task in a PriorityRunnable, and
 * gives every thread one fixed name.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import dagger.internal.Preconditions;

public class NamedThreadFactory implements ThreadFactory {
	public final String name;
	public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
	
	public NamedThreadFactory(String name) {
		Preconditions.checkNotNull(name, "Name must not be null");
		this.name = name;
	}
	
	@Override
	public final Thread newThread(Runnable runnable) {
		PriorityRunnable priorityRunnable = new PriorityRunnable(runnable, 0);
		Thread thread = this.defaultFactory.newThread(priorityRunnable);
		// All threads from one factory share this exact name, with no counter appended.
		thread.setName(name);
		return thread;
	}
}
