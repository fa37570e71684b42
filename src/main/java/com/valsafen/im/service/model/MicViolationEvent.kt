/*
 * Adds no members of its own, so everything comes from BaseLanguage.
 */
package com.valsafen.im.service.model

import com.valsafen.common.model.BaseLanguage

class MicViolationEvent : BaseLanguage()
