// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core), which is not served here.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Hands each frame to its analyzer on the analyzer's executor; the analyzer must close it. */
public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onFrame(ImageProxy frame) {
        Executor target;
        Analyzer current;
        synchronized (this) {
            target = executor;
            current = analyzer;
        }
        if (current == null) {
            frame.close();
        } else {
            target.execute(() -> current.analyze(frame));
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
