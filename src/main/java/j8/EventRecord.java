package j8;

import android.os.Bundle;
import android.os.Parcel;

/** A measurement event: its name and parameters. */
public final class EventRecord {
    public final String name;
    public final Bundle params;

    public EventRecord(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    /** The event for the given app id, flattened to bytes. */
    public byte[] toBytes(String appId) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeString(appId);
            parcel.writeString(name);
            parcel.writeBundle(params);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
