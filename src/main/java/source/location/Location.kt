package source.location

/**
 * Represents a general location in a file.
 */
interface Location {
    val filePath: String
    /**
     * Where in the file the location is. Position.origin holds line and column -1.
     */
    val position: Position
}
