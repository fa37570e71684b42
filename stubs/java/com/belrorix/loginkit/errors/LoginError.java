// Stand-in for the missing parts of Snap Kit login (renamed com.belrorix in this project; not
// usable from any registry): the login did not complete.
package com.belrorix.loginkit.errors;

public class LoginError extends Exception {
    public LoginError(String message) {
        super(message);
    }
}
