/*
 * Declares an empty class with no data; only its type distinguishes it.
 */
package com.valsafen.widget.model

class DismissGiftEvent
