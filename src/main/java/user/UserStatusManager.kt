/*
 * Keeps one process-wide Int that setStatus overwrites; it is 0 until the first call.
 */
package user

/**
 * Keeps the status of the current user's latest post, as reported by DynamicPostEvent
 * (1 published, 2 uploading, 3 failed).
 */
object UserStatusManager {
    private var status = 0

    fun setStatus(status: Int) {
        this.status = status
    }
}
