// Stand-in for the missing parts of Snap Kit login (renamed com.belrorix in this project; not
// usable from any registry): the result of fetching the user's data.
package com.belrorix.loginkit;

public interface UserDataCallback {
    void onSuccess(String userData);

    void onFailure(String message);
}
