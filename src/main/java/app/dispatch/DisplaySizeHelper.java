/*
 * Finds the pixel size of the largest active display, in landscape order and capped by area, and
 * caches it in a process-wide singleton. getCachedSize computes it once through
 * computeDisplaySize, which takes its display from getDefaultDisplay and may swap in a larger size
 * from the quirk registry.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

import camera.CameraQuirks;

public final class DisplaySizeHelper {
    public static final Size FALLBACK_SIZE = new Size(1920, 1080);
    public static final Object LOCK = new Object();
    /**
     * Volatile for the double-checked locking in getInstance; only the first caller's Context is
     * used.
     */
    public static volatile DisplaySizeHelper instance;
    public volatile Size cachedSize = null;
    public final DisplayManager displayManager;
    public final CameraQuirks overrides = new CameraQuirks();

    public DisplaySizeHelper(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService("display");
    }

    public static DisplaySizeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DisplaySizeHelper(context);
                }
            }
        }
        return instance;
    }

    public final Size getCachedSize() {
        if (this.cachedSize != null) {
            return this.cachedSize;
        }
        this.cachedSize = computeDisplaySize();
        return this.cachedSize;
    }

    public final Size computeDisplaySize() {
        Point point = new Point();
        Display defaultDisplay = getDefaultDisplay();
        defaultDisplay.getRealSize(point);
        // Longer side first: a 1080x2400 screen becomes 2400x1080.
        Size size = point.x > point.y ? new Size(point.x, point.y) : new Size(point.y, point.x);
        // By area, 2400x1080 is 2,592,000 pixels, above 2,073,600 for 1920x1080, so FALLBACK_SIZE
        // is used.
        if (size.getWidth() * size.getHeight() > FALLBACK_SIZE.getWidth() * FALLBACK_SIZE.getHeight()) {
            size = FALLBACK_SIZE;
        }
        v.m_2 quirk = this.overrides.quirkRegistry;
        if (quirk != null) {
            Size quirkSize = quirk.getSize(1);
            // Only a strictly larger area wins, so the quirk size can exceed the cap.
            if (quirkSize != null && quirkSize.getWidth() * quirkSize.getHeight() > size.getWidth() * size.getHeight()) {
                return quirkSize;
            }
            return size;
        }
        return size;
    }

    public final Display getDefaultDisplay() {
        Display[] displays = this.displayManager.getDisplays();
        if (displays.length == 1) {
            return displays[0];
        }
        Display largestDisplay = null;
        int i = -1;
        for (Display display : displays) {
            // Displays with state 1 are skipped; among the rest the first with the largest area is
            // kept, and i starting at -1 lets even a zero-area display count.
            if (display.getState() != 1) {
                Point point = new Point();
                display.getRealSize(point);
                if (point.x * point.y > i) {
                    i = point.x * point.y;
                    largestDisplay = display;
                }
            }
        }
        if (largestDisplay != null) {
            return largestDisplay;
        }
        // Reached with no displays or when all have state 1; a single display was already returned
        // above whatever its state.
        throw new IllegalArgumentException("No display can be found from the input display manager!");
    }
}
