/*
 * Marker event with no data, so only its type carries meaning.
 */
package com.valsafen.common.model

class CallCloseLiveEvent
