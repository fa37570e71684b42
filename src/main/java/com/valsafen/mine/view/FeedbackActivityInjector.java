/*
 * One-method contract for injecting dependencies into a FeedbackActivity instance.
 */
package com.valsafen.mine.view;

public interface FeedbackActivityInjector {
  void inject(FeedbackActivity feedbackActivity);
}
