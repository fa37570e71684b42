// Stand-in for the Cosmos beauty SDK (com.galravan.beauty, not public):
// the result of a licence check.
package com.galravan.beauty;

public final class AuthResult {
    private final boolean success;
    private final String message;

    public AuthResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
