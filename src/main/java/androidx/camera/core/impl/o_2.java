package androidx.camera.core.impl;

/** A configuration that can be read by option. */
public interface o_2 {
}
