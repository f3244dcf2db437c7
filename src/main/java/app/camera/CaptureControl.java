/*
 * Declares starting and stopping capture, setting zoom, and setting minimum, maximum and current
 * duration.
 */
package app.camera;

public interface CaptureControl {
    void startCapture();

    void stopCapture();

    void setZoom(float zoom);

    void setMinDuration(long duration);

    void setMaxDuration(long duration);

    void setDuration(long duration);
}
