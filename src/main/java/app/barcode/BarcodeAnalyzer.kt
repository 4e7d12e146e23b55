/*
 * Reads barcodes from a fixed middle band of each camera frame as a CameraX analyzer. For each
 * frame, analyze repacks the YUV planes into an NV21 buffer, compresses that to JPEG and decodes
 * it to a bitmap. It then cuts out the band, rotates it by 90 degrees and wraps it in a
 * VisionImage. Image construction is logged through a shared VisionLogger at a throttled rate, and
 * the image goes to the scanner that init builds once per analyzer. The ImageProxy is handed to
 * the listeners on the detection task and is closed here only when it carries no image.
 */
package app.barcode

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.dispatch.FailureListenerAdapter
import app.dispatch.ListenerAdapter
import com.braintreepayments.api.b2_2
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.google.mlkit.vision.common.internal.MobileVisionBase
import components.BackgroundExecutor
import components.ComponentContext
import components.WorkerThreads
import detection.DetectCallable
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import logevent.LogEventBuilder
import scanning.BarcodeScannerFactory
import scanning.ScannerVariant
import com.google.android.gms.tasks.Task as PendingResultImpl
import tasks.PendingResults
import tasks.ResultExecutors
import telemetry.TelemetryLoggers
import versions.LibraryVersion
import visionimage.VisionImage
import visionlogging.EventType
import visionlogging.ImageFormatType
import visionlogging.ImageInfo
import visionlogging.ImageInfoBuilder
import visionlogging.LogEvent
import visionlogging.LogTask
import visionlogging.LoggerOptions
import visionlogging.LoggerProvider
import visionlogging.LoggerRegistry
import visionlogging.OriginalImageFormat
import visionlogging.VisionLogger

/**
 * One scanner serves every frame this analyzer sees; the analyzer itself, not resultCallback, is
 * passed to the success listener.
 */
class BarcodeAnalyzer(val resultCallback: (String) -> Unit) : ImageAnalysis.Analyzer {

    val scanner: BarcodeScannerImpl

    init {
        // The detector, executor and telemetry logger all come from the shared ComponentContext,
        // and the detector is looked up in its registry by the options BarcodeScannerImpl.z.
        val scannerFactory = ComponentContext.getInstance().get(BarcodeScannerFactory::class.java)
        val options = BarcodeScannerImpl.z
        val detector = scannerFactory.detectorRegistry.get(options)
        val executor = scannerFactory.executorSelector.executorProvider.get()
        val telemetryLogger = TelemetryLoggers.forLibrary(
            if (!ScannerVariant.isBundled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning"
        )
        scanner = BarcodeScannerImpl(detector, executor, telemetryLogger)
    }

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {

        val mediaImage = imageProxy.image

        // Only frames with a backing image are processed; the other branch closes the proxy
        // straight away so the camera can deliver further frames.
        if(mediaImage != null) {
            val cropTop = 0.3
            val cropBottom = 0.7
            val cropLeft = 0.225
            val cropRight = 0.775
            // For a 640x480 frame the band is top 144-25=119, bottom 336+25=361, left 144+150=294
            // and right 496-150=346, so a 52 by 242 pixel rectangle.
            val hTrans =
                (mediaImage.height * cropTop).toInt() - 25 // top edge at 30 percent of the height, moved up 25 pixels
            val hTrans1 =
                (mediaImage.height * cropBottom).toInt() + 25 // bottom edge at 70 percent of the height, moved down 25 pixels
            val wTrans =
                (mediaImage.width * cropLeft).toInt() + 150 // left edge at 22.5 percent of the width, moved right 150 pixels
            val wTrans1 =
                (mediaImage.width * cropRight).toInt() - 150 // right edge at 77.5 percent of the width, moved left 150 pixels

            val cropArea = Rect(wTrans, hTrans, wTrans1, hTrans1)

            // The buffer is sized from cropRect at the format's bits per pixel. YUV_420_888 counts
            // 12, so a 640x480 crop needs 12*307200/8=460800 bytes: Y first, then the chroma
            // bytes.
            val width = imageProxy.cropRect.width()
            val pixelCount = imageProxy.cropRect.height() * width
            val out = ByteArray(ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * pixelCount / 8)

            imageProxy.format
            val crop = imageProxy.cropRect

            val _ImgBuffer = imageProxy.planes
            var channelOffset = 0
            var outputStride = 0

            var imageBuffer = 0

            // Copy the cropped Y plane, then the U and V planes interleaved as VU, into an NV21 buffer
            for(imgBuffer in _ImgBuffer) {
                run {
                    // Planes arrive as Y, U, V. Y is copied densely from offset 0, U goes to every
                    // second byte from pixelCount+1 and V to every second byte from pixelCount,
                    // giving the VU order NV21 expects.
                    when (imageBuffer) {
                        0 -> {
                            channelOffset = 0
                            outputStride = 1
                        }

                        1 -> {
                            channelOffset = pixelCount + 1
                            outputStride = 2
                        }

                        2 -> {
                            channelOffset = pixelCount
                            outputStride = 2
                        }

                        else -> return@run
                    }

                    val imgPlane = imgBuffer as ImageProxy.PlaneProxy
                    val buffer: ByteBuffer = imgPlane.buffer
                    val rowStride: Int = imgPlane.rowStride
                    val pixelStride: Int = imgPlane.pixelStride

                    // chroma planes are subsampled by two in both directions
                    val planeCrop = if (imageBuffer == 0) {
                        crop
                    } else {
                        // A crop of (0,0,640,480) becomes (0,0,320,240) for the U and V planes.
                        Rect(crop.left / 2, crop.top / 2, crop.right / 2, crop.bottom / 2)
                    }
                    val w = planeCrop.width()
                    val h = planeCrop.height()
                    val rowData = ByteArray(imgPlane.rowStride)
                    // When bytes must be picked out or spread apart, a row is read up to its last
                    // wanted byte; with w=320 and pixelStride 2 that is 319*2+1=639 bytes, not a
                    // full 640, so the final row never reads past the plane's end.
                    val length = if (pixelStride == 1 && outputStride == 1) w else (w - 1) * pixelStride + 1
                    for (row in 0 until h) {
                        // Each row starts at its own rowStride offset, because planes may pad rows
                        // beyond their visible width.
                        buffer.position(planeCrop.left * pixelStride + (planeCrop.top + row) * rowStride)
                        if (pixelStride == 1 && outputStride == 1) {
                            // With packed input and dense output, a whole row is copied in one
                            // bulk get.
                            buffer[out, channelOffset, length]
                            channelOffset += length
                        } else {
                            buffer.get(rowData, 0, length)
                            for (col in 0 until w) {
                                // Only every pixelStride-th byte of the row holds this plane's
                                // sample; out advances by outputStride so U and V bytes
                                // interleave.
                                out[channelOffset] = rowData[col * pixelStride]
                                channelOffset += outputStride
                            }
                        }
                    }
                }
                imageBuffer++
            }

            // YuvImage takes NV21, so the buffer goes through a quality-100 JPEG and back to get a
            // Bitmap.
            val yuvImage = YuvImage(out, ImageFormat.NV21, imageProxy.width, imageProxy.height, null)
            val stream = ByteArrayOutputStream()
            val compressToJpeg = yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 100, stream)
            var bitmap: Bitmap? = null
            if (compressToJpeg) {
                val jpegBytes = stream.toByteArray()
                bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
            }
            // The band rectangle is applied to the full decoded frame, in unrotated coordinates.
            val readAreaBmp = Bitmap.createBitmap(bitmap!!, cropArea.left, cropArea.top, cropArea.width(), cropArea.height())
            val matrix = Matrix()
            // Rotating by 90 degrees swaps the sides, so the 52x242 band from a 640x480 frame
            // becomes 242x52.
            matrix.postRotate(90.0f)
            val rotatedBmp = Bitmap.createBitmap(readAreaBmp, 0, 0, readAreaBmp.width, readAreaBmp.height, matrix, true)

            val rotation = imageProxy.imageInfo.rotationDegrees
            // The timer starts before the VisionImage is built and stops after the logger lookup;
            // that span is logged as durationMs.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val frame = VisionImage(rotatedBmp, rotation)
            val height1 = rotatedBmp.height
            val width1 = rotatedBmp.width
            val byteCount = rotatedBmp.allocationByteCount

            // The logger is looked up under the LoggerProvider class lock; the inner synchronized
            // on the same class re-enters that lock without blocking.
            val logger = synchronized(LoggerProvider::class.java) {
                // both required logger option flags are always set here
                val setFlags = (1 or 2).toByte()
                if (setFlags.toInt() != 3) {
                    val builder = StringBuilder()
                    if ((setFlags.toInt() and 1) == 0) {
                        builder.append(" enableFirelog")
                    }
                    if ((2 and setFlags.toInt()) == 0) {
                        builder.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + builder.toString())
                }
                val loggerOptions = LoggerOptions("vision-common", true, 1)
                synchronized(LoggerProvider::class.java) {
                    // The registry is created on first use and then reused, and the logger for the
                    // options vision-common, true, 1 is fetched from it.
                    if (LoggerProvider.registry == null) {
                        LoggerProvider.registry = LoggerRegistry()
                    }
                    LoggerProvider.registry.get(loggerOptions) as VisionLogger
                }
            }

            val durationMs = SystemClock.elapsedRealtime() - elapsedRealtime
            val eventType = EventType.INPUT_IMAGE_CONSTRUCTION
            val now = SystemClock.elapsedRealtime()
            // log the image construction at most once every 30 seconds
            if (logger.lastLogTimes[eventType] == null ||
                now - logger.lastLogTimes[eventType]!! > TimeUnit.SECONDS.toMillis(30L)
            ) {
                // The time is stored before the event is built, so any frame within the next 30000
                // ms skips the whole logging block.
                logger.lastLogTimes[eventType] = now
                val imageInfoBuilder = ImageInfoBuilder()
                imageInfoBuilder.originalFormat = OriginalImageFormat.BITMAP
                imageInfoBuilder.format = ImageFormatType.BITMAP
                // Each field is masked to clear its sign bit; -1 would be recorded as 2147483647.
                imageInfoBuilder.byteCount = byteCount and 0x7fffffff
                imageInfoBuilder.height = height1 and 0x7fffffff
                imageInfoBuilder.width = width1 and 0x7fffffff
                imageInfoBuilder.durationMs = durationMs and 0x7fffffffffffffffL
                imageInfoBuilder.rotation = rotation and 0x7fffffff
                val imageInfo = ImageInfo(imageInfoBuilder)
                val eventBuilder = LogEventBuilder(6)
                eventBuilder.inputImageInfo = imageInfo
                val logEvent = LogEvent(eventBuilder)
                // A cached library version is used when present, otherwise it is looked up by the
                // logger's library name.
                val version = if (logger.cachedVersion.isPresent()) {
                    logger.cachedVersion.get() as String
                } else {
                    LibraryVersion.INSTANCE.getVersion(logger.libraryName)
                }
                val lock = WorkerThreads.lock
                // The LogTask runs on the shared background executor, so analyze does not wait for
                // the log write.
                BackgroundExecutor.INSTANCE.execute(LogTask(logger, logEvent, version))
            }

            val visionBase: MobileVisionBase = scanner
            // The scanner's lock is held while choosing the task. If t is set, the result fails
            // with code 14; a frame under 32 pixels in either dimension fails with code 3;
            // otherwise a DetectCallable for the frame is submitted. The 242x52 example passes the
            // size check.
            val task = synchronized(visionBase) {
                if (visionBase.t.get()) {
                    PendingResults.failed(MlKitException("This detector is already closed!", 14))
                } else if (frame.imageWidth >= 32 && frame.imageHeight >= 32) {
                    visionBase.u.a(visionBase.w, DetectCallable(visionBase, frame), visionBase.v.a)
                } else {
                    PendingResults.failed(MlKitException("InputImage width and height should be at least 32!", 3))
                }
            }
            // Success and failure listeners run on the main executor and the completion listener
            // on the task's default executor, and each receives imageProxy. The proxy is not
            // closed on this path in this method.
            val successListener = b2_2(this, imageProxy)
            val detectTask = task as PendingResultImpl<Any?>
            val mainExecutor = ResultExecutors.MAIN
            detectTask.addOnSuccessListener(mainExecutor, successListener)
            detectTask.addOnFailureListener(mainExecutor, FailureListenerAdapter(imageProxy, 9))
            detectTask.addOnCompleteListener(ListenerAdapter(imageProxy, 9))
        } else {
            // No image means nothing to scan, so the frame is released at once.
            imageProxy.close()
        }
    }

    fun a() {

    }


}
