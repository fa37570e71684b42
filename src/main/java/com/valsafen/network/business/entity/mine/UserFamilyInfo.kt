/*
 * Mutable data class defaulting to role 0 and both flags false, and Serializable for Java
 * serialization.
 */
package com.valsafen.network.business.entity.mine

import java.io.Serializable

data class UserFamilyInfo(var userRole: Int = 0, var joinFamily: Boolean = false, var applyStatus: Boolean = false):Serializable
