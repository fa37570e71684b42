/*
 * Worker contract: subclasses load a file, reporting through an optional callback, and support
 * cancelling.
 */
package app.core

import app.base.BaseWorker
import java.io.File

abstract class FileWorker : BaseWorker() {
    abstract fun load(file: File, callback: LoadCallback?)

    abstract fun cancel()
}
