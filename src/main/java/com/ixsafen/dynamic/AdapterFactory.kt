/*
 * Function object that builds a fresh StoryUserListAdapter on every call.
 */
package com.ixsafen.dynamic

import com.ixsafen.dynamic.adapter.StoryUserListAdapter

open class AdapterFactory : () -> StoryUserListAdapter {
    override fun invoke(): StoryUserListAdapter= StoryUserListAdapter()
}
