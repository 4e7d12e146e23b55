package vision;

/** Size of a frame handed to a detector, in pixels. */
public final class ImageMetadata {
    public int width;
    public int height;
}
