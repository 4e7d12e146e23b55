package app.dispatch;

import androidx.camera.core.impl.DeferrableSurface;
import java.util.List;

/** A processing capture session and the surfaces [f] it holds. */
public class y1_2 {
    public List<DeferrableSurface> f;
}
