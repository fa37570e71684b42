// Stand-in for the missing parts of Snap Kit login (renamed com.belrorix in this project; not
// usable from any registry): an access token could not be had.
package com.belrorix.loginkit.errors;

public class AccessTokenError extends Exception {
    public AccessTokenError(String message) {
        super(message);
    }
}
