/*
 * Routes touches on a camera preview to pinch zoom, tap to focus and double-tap zoom toggling on
 * the CustomCameraView reached through touchTarget. onTouch feeds every event to the scale
 * detector first and passes it to the gesture detector only while no pinch is in progress, so a
 * pinch is not also read as taps. touchTarget must be set, and must be a CustomCameraView$h,
 * before gestures do anything; while it is null each handler just returns true.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.ZoomState;

import com.google.common.util.concurrent.ListenableFuture;
import com.luck.lib.camerax.CustomCameraView;
import com.luck.lib.camerax.CustomCameraView$h;

import java.util.concurrent.TimeUnit;

/**
 * CameraX 触摸监听
 */
public class CameraTouchListener implements View.OnTouchListener {
    public TouchTarget touchTarget;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    /**
     * The field initialisers for gestureListener and scaleListener run before this constructor
     * body, so both are non-null when the detectors are built.
     */
    public CameraTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = detector.getScaleFactor();
            if (touchTarget != null) {
                CustomCameraView$h target = (CustomCameraView$h) touchTarget;
                if (target.this$0.v) {
                    if (target.val$a.getValue() != null) {
                        float ratio = ((ZoomState) target.val$a.getValue()).getZoomRatio();
                        // The new ratio is the current ratio times this step's factor, e.g. 2.0 at
                        // a factor of 1.1 becomes 2.2; nothing happens while the zoom state has no
                        // value.
                        target.this$0.S.setZoomRatio(ratio * scale);
                    }
                }
            }
            return true;
        }
    };

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (touchTarget != null) {
                float x = e.getX();
                float y = e.getY();
                CustomCameraView$h target = (CustomCameraView$h) touchTarget;
                CustomCameraView cameraView = target.this$0;
                if (cameraView.u) {
                    // The tap position in view coordinates becomes a metering point and an
                    // autofocus-only action that cancels itself after 3 seconds.
                    MeteringPoint point = cameraView.b.getMeteringPointFactory().createPoint(x, y);
                    FocusMeteringAction action = new FocusMeteringAction.Builder(point,
                            FocusMeteringAction.FLAG_AF).setAutoCancelDuration(3, TimeUnit.SECONDS).build();
                    if (cameraView.R_2.isFocusMeteringSupported(action)) {
                        // Any earlier focus and metering is cancelled before the new one starts,
                        // and the future's completion listener runs on the view's U executor.
                        cameraView.S.cancelFocusAndMetering();
                        cameraView.T.setDisappear(false);
                        cameraView.T.c(new Point((int) x, (int) y));
                        ListenableFuture<FocusMeteringResult> future = cameraView.S.startFocusAndMetering(action);
                        future.addListener(new com.luck.lib.camerax.a(target, future), cameraView.U);
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (touchTarget != null) {
                float x = e.getX();
                float y = e.getY();
                CustomCameraView$h target = (CustomCameraView$h) touchTarget;
                if (target.this$0.v) {
                    if (target.val$a.getValue() != null) {
                        // Toggles zoom: above the minimum ratio it resets linear zoom to 0,
                        // otherwise it jumps to 0.5, the middle of CameraX's 0 to 1 linear range.
                        if (((ZoomState) target.val$a.getValue()).getZoomRatio()
                                > ((ZoomState) target.val$a.getValue()).getMinZoomRatio()) {
                            target.this$0.S.setLinearZoom(0F);
                        } else {
                            target.this$0.S.setLinearZoom(0.5F);
                        }
                    }
                }
            }
            return true;
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true;
    }

    public interface TouchTarget {
    }
}
