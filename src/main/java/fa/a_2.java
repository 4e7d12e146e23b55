package fa;

/** A capture request that failed, with the camera's reason. */
public class a_2 {
    public final int a;

    public a_2(int reason) {
        this.a = reason;
    }
}
