/*
 * Builds the login, verification and account-update requests for LoginService. Each suspend method
 * puts its arguments into a Gson JsonObject, passes it to buildRequestBody from BaseRepository,
 * and returns the service's ResponseResult unchanged. Passwords go through Md5Utils.md5Hex before
 * they are added and are never added as given. The methods keep no state between calls, and none
 * of them has to be called before another.
 */
package com.valsafen.network.business.repository

import com.valsafen.common.utils.Md5Utils
import com.valsafen.network.business.entity.login.LoginResponse
import com.valsafen.network.business.service.LoginService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

/**
 * Holds only the injected LoginService. Request bodies are built by the inherited
 * buildRequestBody.
 */
class LoginRepository(private val service: LoginService) : BaseRepository() {

    suspend fun guestLogin(): ResponseResult<LoginResponse> {
        // Guest login sends an empty JSON object, with no properties added.
        val params = JsonObject()
        return service.guestLogin(buildRequestBody(params))
    }

    suspend fun IDLogin(id: String, psd: String): ResponseResult<LoginResponse> {
        val params = JsonObject().apply {
            // toLong throws NumberFormatException for an id such as "12a" or one outside the Long
            // range, so no request goes out. The id "12345" is sent as the number 12345, not as a
            // string.
            addProperty("uid", id.toLong())
            addProperty("passWord", Md5Utils.md5Hex(psd))
        }
        return service.IDLogin(buildRequestBody(params))
    }

    suspend fun thirdLogin(
        userId: String,
        token: String,
        third: String
    ): ResponseResult<LoginResponse> {
        val params = JsonObject().apply {
            addProperty("thirdId", userId)
            addProperty("token", token)
            addProperty("third", third)
        }
        return service.thirdLogin(buildRequestBody(params))
    }

    suspend fun phoneLogin(
        nationCode: String,
        mobile: String,
        psd: String? = null,
        varifyCode: String? = null
    ): ResponseResult<LoginResponse> {
        val params = JsonObject().apply {
            addProperty("mobile", mobile)
            // Both optional arguments default to null. Gson stores a null String as JSON null, so
            // the verifyCode key is present even when only a password is given.
            addProperty("verifyCode", varifyCode)
            // psd is passed to md5Hex even when it is null, and whatever md5Hex returns for null
            // is what gets sent.
            addProperty("passWord", Md5Utils.md5Hex(psd))
            addProperty("nationCode", nationCode)
        }
        return service.phoneLogin(buildRequestBody(params))
    }

   suspend fun checkDeviceInfo(
        deviceId: String,
    ): ResponseResult<Any> {
        val params = JsonObject().apply {
            // Removes every backslash character and leaves all other characters untouched, so
            // a\b\c becomes abc.
            addProperty("detectInfo", deviceId.replace("\\", ""))
        }
        return service.checkDeviceInfo(buildRequestBody(params))
    }

    suspend fun completeUserInfo(
        uid: Int,
        pwd: String,
        sex: Int,
        nickname: String,
        birthdate: String,
        avatar: String?,
        operateTime: String
    ): ResponseResult<LoginResponse> {
        val params = JsonObject().apply {
            addProperty("uid", uid)
            // An empty pwd leaves out the password key entirely instead of sending a hash. This
            // key is spelled password, while IDLogin, phoneLogin and updatePsd use passWord.
            if (pwd.isNotEmpty()) {
                addProperty("password", Md5Utils.md5Hex(pwd))
            }
            addProperty("gender", sex)
            addProperty("nickName", nickname)
            addProperty("birthDay", birthdate)
            // A null avatar is sent as an empty string, so the avatar key is always present.
            addProperty("avatar", avatar ?: "")
            addProperty("operateTime", operateTime)
        }
        return service.completeUser(buildRequestBody(params))
    }

     suspend fun checkVerifyCode(
        varifyType: Int,
        varifyCodeType: String,
        phone: String,
        codeNumber: String
    ): ResponseResult<Any> {
        val params = JsonObject().apply {
            // varifyType goes out as smsType and varifyCodeType as regionCode. getVerifyCode below
            // uses the same mapping.
            addProperty("smsType", varifyType)
            addProperty("regionCode", varifyCodeType)
            addProperty("phone", phone)
            addProperty("verifyCode", codeNumber)
        }
        return service.checkVerifyCode(buildRequestBody(params))
    }

     suspend fun getVerifyCode(
        varifyType: Int,
        varifyCodeType: String,
        phone: String,
        type: Int = 1
    ): ResponseResult<Any> {
        val params = JsonObject().apply {
            addProperty("smsType", varifyType)
            addProperty("regionCode", varifyCodeType)
            addProperty("phone", phone)
            // type is 1 unless the caller passes another value.
            addProperty("type", type)
        }
        return service.getVerifyCode(buildRequestBody(params))
    }

     suspend fun updatePsd(
        psd: String,
        phone: String,
        code: String
    ): ResponseResult<Any> {
        val params = JsonObject().apply {
            // Only the hashed new password is sent, together with the phone and the verification
            // code that authorise the change.
            addProperty("passWord", Md5Utils.md5Hex(psd))
            addProperty("phone", phone)
            addProperty("verifyCode", code)
        }
        return service.updatePsd(buildRequestBody(params))
    }
}
