/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle before the image is drawn. The
 * radius is fixed in pixels at construction, and the clip path is rebuilt from the current size on
 * every draw.
 */
package com.seldetix.haoxingyun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with 8dp rounded corners.
 */
public class RactCornerImg extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final float radius;

    public RactCornerImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels: at density 3.0 the radius is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset so that shapes added by earlier draws, possibly at an older size, do not pile up
        // in the path.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
