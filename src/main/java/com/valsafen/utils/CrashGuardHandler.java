package com.valsafen.utils;

import android.os.Looper;

/**
 * Keeps the main looper running when a DeadSystemException is thrown, and passes any other
 * exception on to the wrapped handler.
 */
public class CrashGuardHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashGuardHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    /**
     * Matches on toString(), which is the class name plus message, so any throwable whose text
     * contains the name counts.
     */
    public final boolean isDeadSystemException(Throwable throwable) {
        return throwable.toString().contains("DeadSystemException");
    }

    /**
     * In Android, Looper#loop continuously reads messages from the queue and dispatches them to their corresponding handlers.
     * When an exception occurs, it interrupts the loop but does not remove the Looper, allowing the MainLooper to be used again.
     * Therefore, we can call Looper#loop again to immediately handle the next message.
     */
    public final void runMainLooperSafely() {
        // On any other thread this returns at once, and the exception is not passed on.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        try {
            Looper.loop();
        } catch (Exception e) {
            // A failure inside the loop re-enters the handler; another DeadSystemException starts
            // a nested loop.
            uncaughtException(Thread.currentThread(), e);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (isDeadSystemException(e)) { // for dead system exception
            runMainLooperSafely();
        } else {
            // With no wrapped handler, every other exception is dropped.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }
}
