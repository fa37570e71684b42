// Stand-in for the missing parts of Snap Kit core (renamed com.belrorix in this project; not
// usable from any registry): told when the session ends.
package com.belrorix.corekit.controller;

public interface LoginStateController {
    void onLogout();
}
