/*
 * Base for single-shape sprites. It keeps a colour and an alpha and folds the alpha into a
 * precomputed paintColor whenever either changes. At draw time it sets that colour on one shared
 * anti-aliased paint and passes the paint to the subclass's drawShape.
 */
package app.ui.spinner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class ColoredShapeDrawable extends SpinnerSprite {

    public int color = Color.WHITE;
    public Paint paint;
    public int paintColor;

    public ColoredShapeDrawable() {
        super();
        updatePaintColor();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(paintColor);
    }

    // Scales the color's alpha channel by the drawable's alpha.
    public final void updatePaintColor() {
        // Adding alpha >> 7 maps 0..255 onto 0..256, so full alpha keeps the colour's alpha
        // exactly. A colour alpha of 255 with alpha 255 gives 255*256>>8 = 255; with alpha 128 it
        // gives 255*129>>8 = 128.
        int paintAlpha = (color >>> 24) * (alpha + (alpha >> 7)) >> 8;
        // Shifting left then unsigned right by 8 clears the top byte, keeping RGB, before the new
        // alpha is ORed in.
        paintColor = color << 8 >>> 8 | paintAlpha << 24;
    }

    @Override
    public final void drawSelf(Canvas canvas) {
        paint.setColor(paintColor);
        drawShape(canvas, paint);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        updatePaintColor();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        updatePaintColor();
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
