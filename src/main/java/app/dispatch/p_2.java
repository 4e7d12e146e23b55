package app.dispatch;

/** Camera control work that runs once the camera thread gets to it. */
public interface p_2 {
    void u();
}
