/*
 * Turns object-detection results into sticker events and engine input. Each box with a positive
 * class index and a non-empty name that GestureTypeDetecter accepts is kept, sets the processor's
 * gestureDetected flag and is reported to the listener with its rectangle. A null or empty result
 * clears that flag and calls onReady once. Kept boxes go to the engine in the shared mmBox, or
 * emptyBox when none match.
 */
package mask.face

import android.text.TextUtils
import app.mask.MaskRect
import com.galravan.camera.cv.CMCVBoxes
import com.galravan.camera.cv.detect.IDetectManager.IObjectDetectListener
import com.cosmoscv.MMBox

internal class ObjectDetectListener(private val factory: FaceMaskProcessor.ObjectListenerFactory): IObjectDetectListener {
    override fun onObjectDetected(boxes: CMCVBoxes?) {
        val detectBoxes = mutableListOf<MMBox>()
        val detectResult = boxes?.detectResult
        if (detectResult != null && detectResult.isNotEmpty()) {
            for (box in detectResult) {
                val name = box.class_name_
                if (box.class_index_ > 0 && !TextUtils.isEmpty(name))
                    if (factory.processor.gestureTypeDetecter.gestureDetect(name)) {
                        detectBoxes.add(box)
                        factory.processor.gestureDetected = true
                        factory.listener.onResult(name, MaskRect(box.x_,box.y_, box.width_, box.height_))
                    }
            }
        } else {
            if (factory.processor.gestureDetected) {
                factory.processor.gestureDetected = false
                factory.listener.onReady()
            }
        }

        if (detectBoxes.isNotEmpty()) {
            factory.processor.mmBox.detectResult = detectBoxes.toTypedArray()
            factory.processor.engineFilter?.engineDispather?.onObjectDetected(factory.processor.mmBox)
        } else {
            factory.processor.engineFilter?.engineDispather?.onObjectDetected(factory.processor.emptyBox)
        }
    }
}
