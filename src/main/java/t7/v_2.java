package t7;

import android.os.IInterface;

/** A client bound to a Play services service. */
public interface v_2 {
    /** Whether it is connected. */
    boolean a();

    /** The bound service. */
    IInterface v();
}
