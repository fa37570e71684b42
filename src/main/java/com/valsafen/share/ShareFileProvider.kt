package com.valsafen.share

import androidx.core.content.FileProvider

/**
 * Subclasses FileProvider unchanged, giving the app its own provider class to declare.
 */
class ShareFileProvider : FileProvider() {
}
