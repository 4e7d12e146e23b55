package androidx.camera.view;

/** Watches the camera state and tells the preview view whether it is streaming. */
public abstract class a_2 implements z.h0_2.a_2<Object> {
    public z.n_2 a;
    /** The pending start-streaming chain, cancelled when the camera closes. */
    public c0.d_2 e;
    /** Whether the chain has been started for the current open state. */
    public boolean f;

    /** Sets the preview stream state. */
    public abstract void a(PreviewView.f_2 state);
}
