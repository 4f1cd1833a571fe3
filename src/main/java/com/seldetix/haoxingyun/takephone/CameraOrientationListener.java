package com.seldetix.haoxingyun.takephone;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Tracks the device orientation rounded to 0, 90, 180 or 270 degrees. rememberOrientation keeps
 * the value of that moment (the shutter press) for getRememberedNormalOrientation.
 */
public class CameraOrientationListener extends OrientationEventListener {

    private int currentNormalOrientation;
    private int rememberedNormalOrientation;

    public CameraOrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN (device lying flat) keeps the last known value.
        if (orientation != ORIENTATION_UNKNOWN) {
            currentNormalOrientation = (orientation + 45) / 90 * 90 % 360;
        }
    }

    public void rememberOrientation() {
        rememberedNormalOrientation = currentNormalOrientation;
    }

    public int getRememberedNormalOrientation() {
        return rememberedNormalOrientation;
    }
}
