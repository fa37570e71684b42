package app.codec

import okio.v_2

/**
 * Binary search helpers.
 */
internal object BinarySearchUtil {
    /**
     * The range [fromIndex, toIndex) must be sorted ascending; a miss returns -(insertion point) -
     * 1.
     */
    fun binarySearchRange(array: IntArray, value: Int, fromIndex: Int, toIndex: Int): Int {
        var left = fromIndex  // Starting index of the search range (inclusive)
        var right = toIndex - 1  // Ending index of the search range (inclusive) - hence toIndex - 1

        while (left <= right) {
            val mid = (left + right) ushr 1  // Calculate the middle index: ushr is unsigned shift right to avoid overflow errors (used instead of (left + right) / 2)

            when {
                array[mid] < value -> left = mid + 1  // Move the start of the range to mid + 1 if we need to search higher
                array[mid] > value -> right = mid - 1  // Move the end of the range to mid - 1 if we need to search lower
                else -> return mid  // Found the exact value, return the index
            }
        }

        // If the loop ends without finding the value, return the negative of the index 
        // where the value would have been inserted, minus 1.
        return left.inv() // bitwise complement of left, which is -(left+1)
    }

}

/**
 * Searches the first `H().size` entries of `G()` for `pos + 1`.
 *
 * @param pos The byte offset (0-based index).
 * @return The index of the match, or the insertion point if there is none.
 */
internal fun v_2.findSegmentIndex(pos: Int): Int {
    // H().size must not exceed G().size. A miss becomes the insertion point, e.g. G() = [3, 7] and
    // pos 4 searches 5 and returns 1.
    return BinarySearchUtil.binarySearchRange(G(), pos + 1, 0, H().size).let { if (it < 0) it.inv() else it }
}
