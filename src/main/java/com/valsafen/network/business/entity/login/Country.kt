/*
 * Open, Serializable country record whose three fields all default to null.
 */
package com.valsafen.network.business.entity.login

import java.io.Serializable

open class Country(
    var sid: Int? = null,
    var names: String? = null,
    var pic: String? = null
) : Serializable
