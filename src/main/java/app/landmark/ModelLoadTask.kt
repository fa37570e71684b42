/*
 * Runnable that loads the face engine model from the detector's fd and fa paths, and stores
 * whether this succeeded in detector.modelLoaded for other code to read.
 */
package app.landmark

internal class ModelLoadTask(private val detector: app.landmark.FaceDetector) : Runnable {
    override fun run() {
        detector.modelLoaded = detector.getFaceEngine().LoadModel(
            detector.fdModelPath, detector.faModelPath
        )
        if (!detector.modelLoaded) {
            // the message is built but not used
            "fd or fa model is invalid,fd:" + detector.fdModelPath + ",fa:" + detector.faModelPath
        }
    }

}
