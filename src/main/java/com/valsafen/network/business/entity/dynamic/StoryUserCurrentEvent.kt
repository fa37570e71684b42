/*
 * Declares a class with no members, so instances carry no data.
 */
package com.valsafen.network.business.entity.dynamic

class StoryUserCurrentEvent
