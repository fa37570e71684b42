package source.location

/**
 * Things that can be located should implement this interface.
 */
interface Locatable {
    /**
     * The file path and position where this thing sits.
     */
    val location: Location
}
