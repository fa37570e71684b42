/*
 * Declares a field-less class, so instances carry nothing beyond their type.
 */
package com.valsafen.widget.model

class DisplayGiftUpdateEvent
