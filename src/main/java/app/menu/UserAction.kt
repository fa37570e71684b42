/*
 * Enumerates the three actions available for acting on a user.
 */
package app.menu

enum class UserAction {
    BLOCK,
    REPORT,
    UNBLOCK
}
