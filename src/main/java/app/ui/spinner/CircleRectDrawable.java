/*
 * Shape sprite whose shapeType picks its figure. Type 0 draws a circle centred in the draw bounds.
 * Any other value draws the whole bounds rectangle with the shared paint. Nothing is drawn while
 * drawBounds is null.
 */
package app.ui.spinner;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleRectDrawable extends ColoredShapeDrawable {

    public final int shapeType;

    public CircleRectDrawable(int shapeType) {
        super();
        this.shapeType = shapeType;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        switch (shapeType) {
            case 0:
                if (drawBounds != null) {
                    // The radius is half the shorter side, using integer division; e.g. bounds of
                    // 30 by 21 give radius 10, so the circle fits inside bounds that are not
                    // square.
                    canvas.drawCircle(
                            drawBounds.centerX(),
                            drawBounds.centerY(),
                            Math.min(drawBounds.width(), drawBounds.height()) / 2,
                            paint);
                }
                break;
            default:
                if (drawBounds != null) {
                    canvas.drawRect(drawBounds, paint);
                }
                break;
        }
    }
}
