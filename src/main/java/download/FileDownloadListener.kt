package download

/**
 * Progress and result of one [FileDownloader.download] call. All methods run on the main thread.
 */
abstract class FileDownloadListener {

    /** [progress] is the percent received so far, [totalSize] the body length in bytes (-1 if unknown). */
    open fun onProgress(progress: Int, totalSize: Long) {}

    /** The whole body was written to the target file. */
    open fun onDone() {}

    /** The request failed or the file could not be written; a partial file may remain. */
    open fun onFailure() {}
}
