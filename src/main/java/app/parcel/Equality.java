package app.parcel;

import javax.annotation.CheckForNull;

public final class Equality
{

    public Equality()
    {
    }

    /**
     * Two nulls, or the same reference, are equal; otherwise the result comes from obj.equals.
     */
    public static boolean areEqual(@CheckForNull Object obj, @CheckForNull Object obj1)
    {
        if(obj == obj1)
            return true;
        return obj != null && obj.equals(obj1);
    }
}
