package com.valsafen.im.service.event

/**
 * Posted by ImManager once the IM connection succeeds; it carries nothing.
 */
class RongYunLoginSuccessEvent
