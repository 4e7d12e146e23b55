package a0;

/** Camera2 compatibility switch: whether the workaround is turned on. */
public final class b_2 {
    public final boolean a;

    public b_2(boolean enabled) {
        this.a = enabled;
    }
}
