/*
 * Declares an abstract class with no members, so it carries no behaviour of its own.
 */
package com.valsafen.liveroom.view;

public abstract class ActivityBindingModule {
}
