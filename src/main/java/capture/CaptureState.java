package capture;

/** The tags a capture request carried, as the capture result gives them back. */
public interface CaptureState {
}
