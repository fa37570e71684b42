/*
 * Serializable line-and-column pair that compares by value; origin is a shared instance at (-1,
 * -1).
 */
package source.location

import java.io.Serializable

class Position(private val line: Int, private val column: Int) : Serializable {
    companion object {
        @JvmStatic
        val origin = Position(-1, -1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Position) return false
        if (line != other.line) return false
        if (column != other.column) return false

        return true
    }

    override fun hashCode(): Int {
        return line * 31 + column
    }

    override fun toString(): String {
        return "Position(line=$line, column=$column)"
    }
}
