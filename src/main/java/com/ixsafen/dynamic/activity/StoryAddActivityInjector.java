/*
 * Lets the dependency component inject members into a StoryAddActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface StoryAddActivityInjector {
  void injectStoryAddActivity(StoryAddActivity storyAddActivity);
}
