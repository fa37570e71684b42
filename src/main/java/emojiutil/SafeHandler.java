/*
 * Subclasses implement dispatchMessage(owner, message), which runs on the main thread only while
 * the owner is still reachable.
 */
package emojiutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its owner weakly; messages that arrive after the owner is
 * collected are dropped.
 */
public abstract class SafeHandler<T> extends Handler {
  private final WeakReference<T> ownerRef;

  public SafeHandler(T owner) {
    super(Looper.getMainLooper());
    ownerRef = new WeakReference<>(owner);
  }

  @Override
  public void handleMessage(Message message) {
    // Reading the reference once keeps the owner strongly held for the whole call, so it cannot be
    // cleared between the check and its use.
    T owner = ownerRef.get();
    if (owner != null) {
      dispatchMessage(owner, message);
    }
  }

  public abstract void dispatchMessage(T owner, Message message);
}
