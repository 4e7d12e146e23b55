package app.parcel;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
    /**
     * Lets the same elements also be handed out as a Set through asSet.
     */
    Set asSet();
}
