/*
 * Single-method interface that receives a FeedbackActivity for injection.
 */
package com.valsafen.mine.view;

public interface FeedbackInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
