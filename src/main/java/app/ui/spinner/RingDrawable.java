/*
 * Draws a circle outline centred in the draw bounds, with a stroke one twelfth of the radius.
 */
package app.ui.spinner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RingDrawable extends ColoredShapeDrawable {
    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (drawBounds != null) {
            paint.setStyle(Paint.Style.STROKE);
            // Integer maths: a 48-pixel short side gives radius 24 and stroke 2, and a radius
            // under 12 gives stroke 0, which Android draws as a hairline.
            int radius = Math.min(drawBounds.width(), drawBounds.height()) / 2;
            paint.setStrokeWidth(radius / 12);
            canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), radius, paint);
        }
    }
}
