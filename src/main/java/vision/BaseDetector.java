package vision;

/** Base of the on-device vision detectors. */
public abstract class BaseDetector {
}
