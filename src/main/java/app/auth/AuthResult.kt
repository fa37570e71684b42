/*
 * Holds a success flag, a numeric code and a message; toString labels the flag as state.
 */
package app.auth

class AuthResult(
    val isSucceed: Boolean,
    val code: Int,
    val msg: String,
) {
    override fun toString(): String {
        return "AuthResult(state=$isSucceed, code=$code, msg='$msg')"
    }
}
