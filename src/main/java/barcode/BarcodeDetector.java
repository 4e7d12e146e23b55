/*
 * Runs barcode recognition through a BarhopperV3 recognizer. The constructor copies the barcode
 * formats from ScannerOptions into one RecognitionOptions object, and every recognize call reuses
 * it. recognize then hands the image bytes to the recognizer in the cheapest form the buffer
 * allows. The detector field is never assigned in this class, so it must be set before recognize
 * runs. A separate static helper pulls a regex group out of a string and bundles it with a
 * DateTimeRecord's date and time fields into a TimeRangeParcel.
 */
package barcode;

import android.content.Context;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.parcel.TimeRangeParcel;
import recognition.DateTimeRecord;

import vision.BaseDetector;
import vision.ImageMetadata;
import vision.ScannerOptions;

public final class BarcodeDetector extends BaseDetector {

    // Per-layer counts and (scale, aspect ratio) pairs.
    public static final int[] SIZES = new int[] {5, 7, 7, 7, 5, 5};
    public static final double[][] RATIOS = new double[][] {
        {0.075, 1},
        {0.1, 1},
        {0.125, 1},
        {0.2, 2},
        {0.2, 0.5},
        {0.15, 1},
        {0.2, 1},
        {0.25, 1},
        {0.35, 2},
        {0.35, 0.5},
        {0.350, 3},
        {0.350, 0.3333},
        {0.300, 1},
        {0.400, 1},
        {0.500, 1},
        {0.500, 2},
        {0.500, 0.5},
        {0.500, 3},
        {0.500, 0.3333},
        {0.600, 1},
        {0.800, 1},
        {1.000, 1},
        {0.650, 2},
        {0.650, 0.5},
        {0.650, 3},
        {0.650, 0.3333},
        {1.000, 1},
        {0.800, 2},
        {0.800, 0.5},
        {0.800, 3},
        {0.800, 0.3333},
        {1.000, 1},
        {0.950, 2},
        {0.950, 0.5},
        {0.950, 3},
        {0.950, 0.3333},
    };

    public final Context context;
    /**
     * Must be non-null before recognize is called, or recognize throws NullPointerException with
     * the message "null reference".
     */
    public BarhopperV3 detector;
    public final RecognitionOptions options = new RecognitionOptions();

    public BarcodeDetector(Context context,
            ScannerOptions barcodeDetectorOptions) {

        this.context = context;
        RecognitionOptions recognitionOptions = options;
        recognitionOptions.setBarcodeFormats(barcodeDetectorOptions.barcodeFormats);
    }

    /**
     * The pattern argument is the text being searched, and template is the regex, compiled on
     * every call. A null record or null text returns null before any regex work. The id is group 1
     * of the first match, or null when nothing matches, so template needs a capturing group.
     * Example: template "id=(\\d+)" on "a id=42 b" gives the id "42".
     */
    public static TimeRangeParcel matchPattern(DateTimeRecord record, String pattern, String template) {
        if (record == null || pattern == null) return null;

        Pattern patternRegex = Pattern.compile(template);
        Matcher matcher = patternRegex.matcher(pattern);

        String extractedId = null;
        if (matcher.find()) {
            extractedId = matcher.group(1);
        }

        return new TimeRangeParcel(record.getYear(), record.getMonth(), record.getDay(), record.getHours(),
                record.getMinutes(), record.getSeconds(), record.isUtc(), extractedId);
    }

    public final Object recognize(ByteBuffer buf, ImageMetadata metadata) {
        BarhopperV3 barhopperV3 = this.detector;
        Objects.requireNonNull(barhopperV3, "null reference");
        Objects.requireNonNull(buf, "null reference");

        int width = metadata.width;
        int height = metadata.height;

        // A direct buffer goes to the recognizer as is, with no copy.
        if (buf.isDirect()) {
            return barhopperV3.recognize(width, height, buf, options);
        }
        // A heap buffer whose data starts at index 0 of its backing array passes that whole array.
        // A slice with a nonzero offset, or a read-only buffer with no accessible array, falls
        // through to the copy below.
        if (buf.hasArray() && buf.arrayOffset() == 0) {
            return barhopperV3.recognize(width, height, buf.array(), options);
        }
        // Copies only the remaining bytes, which moves the buffer's position to its limit.
        byte[] data = new byte[buf.remaining()];
        buf.get(data);
        return barhopperV3.recognize(width, height, data, options);
    }
}
