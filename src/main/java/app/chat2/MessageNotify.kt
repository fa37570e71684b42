package app.chat2

/**
 * position defaults to -1 and, as a constructor property, takes part in equals, hashCode and copy.
 */
data class MessageNotify(
    val message: LiveMessage,
    val type: Int,
    private var position: Int = -1,
) {
    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    companion object
}
