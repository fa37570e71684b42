// Stand-in for the missing parts of Snap Kit login (renamed com.belrorix in this project; not
// usable from any registry): the login redirect could not be handled.
package com.belrorix.loginkit.errors;

public class LoginCallbackError extends Exception {
    public LoginCallbackError(String message) {
        super(message);
    }
}
