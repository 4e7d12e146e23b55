package ve;

import android.widget.ImageView;
import java.util.ArrayList;

/** A dots indicator: dots [t] for the pages of pager [z], each [w_3] pixels wide. */
public abstract class a_2 {
    public static final int A = 0;
    public final ArrayList<ImageView> t = new ArrayList<>();
    public a_3 z;
    public float w_3;

    /** Adds the dot at the index. */
    public abstract void a(int index);

    /** The listener that follows page scrolling. */
    public abstract b_2 b();

    /** Recolours the dots. */
    public abstract void f();

    /** Removes the last dot. */
    public abstract void g();

    /** The pages the dots stand for. */
    public interface a_3 {
        int getCount();

        /** The current page. */
        int a();

        /** Moves to the page. */
        void b(int page);

        /** Stops listening to page changes. */
        void c();

        /** Listens to page changes. */
        void d(b_2 listener);

        /** Whether there are pages. */
        boolean e();
    }
}
