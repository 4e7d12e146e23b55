package app.parcel;

import java.util.Iterator;

/** Set view whose size is the number of elements its iterator yields. */
public abstract class ImprovedAbstractSet extends KeySetBase {
    @Override
    public int size() {
        int count = 0;
        for (Iterator it = iterator(); it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }
}
