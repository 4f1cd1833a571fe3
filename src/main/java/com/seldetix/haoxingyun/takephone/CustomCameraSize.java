package com.seldetix.haoxingyun.takephone;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks camera sizes that fit a screen. Camera sizes are landscape, so each size is compared with
 * the screen's long and short sides whatever the screen's orientation.
 */
public class CustomCameraSize {

    private static final CustomCameraSize INSTANCE = new CustomCameraSize();

    public static CustomCameraSize getInstance() {
        return INSTANCE;
    }

    /**
     * The size fitting within maxWidth x maxHeight whose aspect ratio is closest to the screen's;
     * the larger one wins a tie. Null when the list is null or nothing fits.
     */
    public Camera.Size getPreviewSize(List<Camera.Size> sizes, int maxWidth, int maxHeight) {
        return bestSize(sizes, null, maxWidth, maxHeight);
    }

    public Camera.Size getPictureSize(List<Camera.Size> sizes, int maxWidth, int maxHeight) {
        return bestSize(sizes, null, maxWidth, maxHeight);
    }

    /**
     * The best fitting size that is both a supported preview size and a supported picture size,
     * so the same size can be used for both. Null when there is none.
     */
    public Camera.Size getPictureAndPreViewSize(Camera.Parameters parameters, int maxWidth, int maxHeight) {
        return bestSize(parameters.getSupportedPreviewSizes(), parameters.getSupportedPictureSizes(), maxWidth, maxHeight);
    }

    private Camera.Size bestSize(List<Camera.Size> sizes, List<Camera.Size> alsoIn, int maxWidth, int maxHeight) {
        if (sizes == null) {
            return null;
        }
        int longSide = Math.max(maxWidth, maxHeight);
        int shortSide = Math.min(maxWidth, maxHeight);
        double ratio = (double) longSide / shortSide;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int w = Math.max(size.width, size.height);
            int h = Math.min(size.width, size.height);
            if (w > longSide || h > shortSide || (alsoIn != null && !alsoIn.contains(size))) {
                continue;
            }
            double diff = Math.abs((double) w / h - ratio);
            if (best == null || diff < bestDiff || (diff == bestDiff && w * h > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
