package y;

import java.util.Set;

/** Hands captured images to post-processing [b]; [g] is the info of the pending capture, under lock [h]. */
public abstract class w_2 {
    public Processor b;
    public Info g;
    public final Object h = new Object();
    /** Closed. */
    public boolean i;
    /** Processing. */
    public boolean j;

    /** Closes the pipeline once processing has finished, if it was asked to. */
    public abstract void e();

    /** Processes a bundle of images. */
    public interface Processor {
        void c(v0_2 bundle) throws Exception;
    }

    /** Information about a capture. */
    public interface Info {
        /** The tags of the capture. */
        Tags a();
    }

    /** Tags attached to a capture. */
    public interface Tags {
        /** The value of a tag. */
        Object a(String key);

        /** The tag keys. */
        Set<String> b();
    }
}
