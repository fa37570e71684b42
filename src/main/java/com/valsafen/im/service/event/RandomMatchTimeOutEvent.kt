/*
 * Signals a random match timeout through its type alone.
 */
package com.valsafen.im.service.event

/**
 * Has no fields, so every instance carries the same information.
 */
class RandomMatchTimeOutEvent
