/*
 * Immutable connection status display: text, icon as an Int, bar visibility and a connecting flag.
 */
package app.report

data class ConnectStatusDes(val content: String,
                                 val icon: Int,
                                 val showBar: Boolean,
                                 val connecting: Boolean)
