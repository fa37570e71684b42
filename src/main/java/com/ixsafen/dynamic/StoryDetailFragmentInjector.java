/*
 * Declares the single call that injects members into a StoryDetailFragment.
 */
package com.ixsafen.dynamic;

public interface StoryDetailFragmentInjector {
  void injectStoryDetailFragment(StoryDetailFragment storyDetailFragment);
}
