package com.seldetix.haoxingyun.takephone;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Camera preview surface that keeps the camera's preview aspect ratio, so the picture is not
 * stretched: the width is kept and the height follows the preview size.
 */
public class SquareCameraPreview extends SurfaceView {

    /**
     * Set by the activity. The camera's parameters are read only while it previews, since a
     * released camera cannot be asked for them.
     */
    public boolean isPreviewing;

    private Camera camera;

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (camera == null || !isPreviewing) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = getMeasuredWidth();
        // Preview sizes are landscape; the view shows them upright when it is taller than wide.
        int longSide = Math.max(size.width, size.height);
        int shortSide = Math.min(size.width, size.height);
        int height = getMeasuredHeight() > width ? width * longSide / shortSide : width * shortSide / longSide;
        setMeasuredDimension(width, height);
    }
}
