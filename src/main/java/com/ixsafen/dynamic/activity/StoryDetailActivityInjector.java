/*
 * Lets the dependency component inject members into a StoryDetailActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface StoryDetailActivityInjector {
  void injectStoryDetailActivity(StoryDetailActivity storyDetailActivity);
}
