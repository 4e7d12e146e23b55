/*
 * Defines a_2 keys for a target name (String) and a target class (Class), plus a String-to-String
 * resolveName method.
 */
package camera.internal;

import androidx.camera.core.impl.a_2;
import androidx.camera.core.impl.o_2;

public interface TargetConfig<T> extends o_2 {
    a_2 TARGET_NAME = new a_2<>("camerax.core.target.name", String.class, null);
    a_2 TARGET_CLASS = new a_2<>("camerax.core.target.class", Class.class, null);

    String resolveName(String str);
}
