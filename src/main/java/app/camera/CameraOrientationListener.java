/*
 * Turns device tilt angles from OrientationEventListener into Surface rotation constants and
 * pushes each change to the ImageCapture and ImageAnalysis read from a CustomCameraView.
 * lastRotation holds the previous result, so the use cases are updated only when the rotation
 * constant actually changes.
 */
package app.camera;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;

import com.luck.lib.camerax.CustomCameraView;

/**
 * 相机方向监听器
 */
public class CameraOrientationListener extends OrientationEventListener {
    public int lastRotation = Surface.ROTATION_0;
    public RotationTarget target;

    public CameraOrientationListener(Context context, RotationTarget target) {
        super(context);
        this.target = target;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int rotation;
        // Only angles strictly within 9 degrees of 90, 180 or 270 pick those bands, so 90 gives
        // ROTATION_270 and 270 gives ROTATION_90; everything else, e.g. 45 or 135, falls to
        // ROTATION_0.
        if (orientation > 80 && orientation < 100) {
            rotation = Surface.ROTATION_270;
        } else if (orientation > 170 && orientation < 190) {
            rotation = Surface.ROTATION_180;
        } else if (orientation > 260 && orientation < 280) {
            rotation = Surface.ROTATION_90;
        } else {
            rotation = Surface.ROTATION_0;
        }
        if (lastRotation != rotation) {
            lastRotation = rotation;
            if (target != null) {
                // target must actually be a CustomCameraView; any other RotationTarget throws
                // ClassCastException here.
                CustomCameraView cameraView = (CustomCameraView) target;
                ImageCapture imageCapture = cameraView.d;
                if (imageCapture != null) {
                    imageCapture.setTargetRotation(rotation);
                }
                ImageAnalysis imageAnalysis = cameraView.e;
                if (imageAnalysis != null) {
                    imageAnalysis.setTargetRotation(rotation);
                }
            }
        }
    }

    public interface RotationTarget {
    }
}
