/*
 * Holds an event code plus optional input image info, null until set.
 */
package logevent

import visionlogging.ImageInfo

class LogEventBuilder(val eventCode: Int) {
    var inputImageInfo: ImageInfo? = null
}
