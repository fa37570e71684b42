/*
 * Marks a translation download through its type alone.
 */
package com.valsafen.im.service.event

/**
 * Carries no data, and equality is by identity.
 */
class TranslateDownloadEvent
