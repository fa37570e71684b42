/*
 * Callbacks that a ViewPagerLayoutManager user implements; they return nothing, so a listener
 * cannot stop a page change.
 */
package com.ixsafen.dynamic.viewpagerlayoutmanager

/**
 * Page events of ViewPagerLayoutManager: the first layout, a page snapped into view, and a page
 * leaving it (isNext tells the direction).
 */
interface PageChangeListener {
    fun onInitComplete()

    fun onPageRelease(isNext: Boolean, position: Int)

    fun onPageSelected(position: Int, isBottom: Boolean)
}
