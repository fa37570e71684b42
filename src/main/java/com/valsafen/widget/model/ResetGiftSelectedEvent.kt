/*
 * Declares a class with no fields; two instances are equal only if identical.
 */
package com.valsafen.widget.model

class ResetGiftSelectedEvent
