/*
 * Declares the single call that injects members into a StoryDetailInfoFragment.
 */
package com.ixsafen.dynamic;

public interface StoryDetailInfoFragmentInjector {
  void injectStoryDetailInfoFragment(StoryDetailInfoFragment storyDetailInfoFragment);
}
