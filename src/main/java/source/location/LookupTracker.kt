/*
 * Interface for recording a lookup of a name, with its file, position, scope name and scope kind.
 * LookupTrackerDisabled reports isEnabled as false and ignores every track call.
 */
package source.location

interface LookupTracker {

    fun track(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
    )

    object LookupTrackerDisabled : LookupTracker {
        override val isEnabled: Boolean get() = false

        override fun track(filePath: String,
                           position: Position,
                           scopeFqName: String,
                           scopeKind: ScopeKind,
                           name: String) {}
    }

    val isEnabled: Boolean
}
