package androidx.camera.view;

/** The surface provider of a preview view; it hands requests on to provider D of its view [this$0]. */
public final class PreviewView$a {
    public final Owner this$0;

    public PreviewView$a(Owner owner) {
        this.this$0 = owner;
    }

    /** The preview view side: its current surface provider. */
    public static final class Owner {
        public androidx.camera.core.n_2.d_2 D;
    }
}
