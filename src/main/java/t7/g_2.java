package t7;

import android.os.IInterface;

/** A Play services service interface. */
public interface g_2 extends IInterface {
}
