/*
 * Event wrapping a single Boolean flag; two instances are equal when their flags match.
 */
package com.valsafen.common.model

data class ComeBackApp(
    val isBack: Boolean
)
