/*
 * Wraps one detection run as a Callable so it can be submitted to an executor.
 */
package detection

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.MobileVisionBase
import java.util.concurrent.Callable
import visionimage.VisionImage

/** Runs [detector] on one image. */
class DetectCallable(private val detector: MobileVisionBase, private val image: VisionImage) : Callable<Any?> {
    /**
     * Builds the input image from the bitmap and its rotation before passing it on.
     */
    override fun call(): Any? = detector.zza(InputImage.fromBitmap(image.bitmap, image.rotation))
}
