/*
 * Shared no-argument action that branches on UserSession.isLoggedIn() between opening the
 * cancelable login screen and the story-add screen.
 */
package com.ixsafen.dynamic

import app.nav.DynamicRouter
import app.nav.LoginRouter
import app.user.UserSession

class ToggleAction : () -> Unit {

  fun toggle() {
    if (UserSession.isLoggedIn()) {
      LoginRouter.openLoginCancelable(true)
    } else {
      DynamicRouter.openStoryAdd()
    }
  }

  override fun invoke() = toggle()

  companion object {
    val instance = ToggleAction()
  }
}
