package com.seldetix.haoxingyun.takephone;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen for the login photo: shoot with the front camera (else the last one found),
 * review, then on OK save the JPEG and return its path and the launching "code" with result 1001.
 */
public class TakePhone2Activity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PictureCallback {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.camera_back)
    ImageView cameraBack;
    @BindView(R.id.take_picture)
    ImageView takePicture;

    private SquareCameraPreview preview;
    private Camera camera;
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private String code;
    /**
     * The JPEG of the last shot, written to a file unchanged on OK.
     */
    private byte[] jpeg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_take_phone2);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        preview = findViewById(R.id.surfaceview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int id = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            id = i;
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            Toast.makeText(this, "打开相机失败，请确认权限以及相机是否可用！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        preview.setCamera(camera);
        startPreview();
    }

    @Override
    protected void onPause() {
        // Released so other apps can use the camera; onResume opens it again.
        preview.isPreviewing = false;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /**
     * Starts the preview once both the camera and a valid surface exist, turned to match the
     * display; the JPEG gets the matching rotation so the saved photo is upright.
     */
    private void startPreview() {
        Surface surface = preview.getHolder().getSurface();
        if (camera == null || surface == null || !surface.isValid()) {
            return;
        }
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        boolean front = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        camera.stopPreview();
        camera.setDisplayOrientation(front ? (360 - (cameraInfo.orientation + degrees) % 360) % 360
                : (cameraInfo.orientation - degrees + 360) % 360);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(front ? (cameraInfo.orientation + degrees) % 360
                : (cameraInfo.orientation - degrees + 360) % 360);
        camera.setParameters(parameters);
        try {
            camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        camera.startPreview();
        preview.isPreviewing = true;
        // Measured again now that it previews, to take the preview's aspect ratio.
        preview.requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceChanged always follows and starts the preview.
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        preview.isPreviewing = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        jpeg = data;
        // Decoded at about screen size for the review; the file keeps the full JPEG.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = TakePhoneActivity.calculateInSampleSize(options, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        options.inJustDecodeBounds = false;
        ivPicture.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length, options));
        takePicture.setVisibility(View.GONE);
        llChoose.setVisibility(View.VISIBLE);
        ivPicture.setVisibility(View.VISIBLE);
    }

    private void savePhoto() {
        File file = new File(getExternalFilesDir("Images"), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("filepath", file.getAbsolutePath());
        intent.putExtra("code", code);
        setResult(1001, intent);
        finish();
    }

    @OnClick({R.id.iv_cancel, R.id.iv_ok, R.id.camera_back, R.id.take_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera_back:
                finish();
                break;
            case R.id.take_picture:
                try {
                    // Only the JPEG callback is set. A tap with no camera or while busy does nothing.
                    camera.takePicture(null, null, this);
                } catch (Exception e) {
                }
                break;
            case R.id.iv_ok:
                savePhoto();
                break;
            case R.id.iv_cancel:
                // Retake: back to the live preview, which stopped when the picture was taken.
                llChoose.setVisibility(View.GONE);
                ivPicture.setVisibility(View.GONE);
                takePicture.setVisibility(View.VISIBLE);
                startPreview();
                break;
        }
    }
}
