/*
 * Three plain cases with no data of their own.
 */
package record

/**
 * What releasing the record button does with the recording: send it, preview it, or delete it.
 */
enum class RecordAction {
    Send, Preview, Delete
}
