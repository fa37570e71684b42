/*
 * onMediaSelected has an empty default body, so implementers need only supply onVideoSelected.
 */
package callback

import com.luck.picture.lib.entity.LocalMedia

/** Implemented by the host-certification pages that receive picked media from their activity. */
interface MediaSelectListener {
    fun onMediaSelected(localMedia: LocalMedia) {}

    fun onVideoSelected(videoPath: String, videoTime: Long)
}
