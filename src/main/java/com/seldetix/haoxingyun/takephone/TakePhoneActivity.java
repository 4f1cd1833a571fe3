/*
 * Runs a full-screen capture screen on the android.hardware.Camera API. The SurfaceHolder
 * callbacks open the camera, bind it to a square preview surface, and start and stop preview,
 * while the checkbox switches between front and back lenses by reopening the camera. A capture
 * click calls takePicture; its JPEG arrives in onPictureTaken, where it is decoded at a reduced
 * sample size, rotated and shown for review. Confirming writes the image as a JPEG under the
 * Images folder of external storage and returns its path and the incoming "code" extra with result
 * code 1001, while cancelling reopens the camera. setupCamera runs only when preview goes from
 * stopped to started, and the displayDegree it sets also drives the rotation of the captured
 * image.
 */
package com.seldetix.haoxingyun.takephone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class TakePhoneActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PictureCallback {

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private int cameraCount;
    /**
     * Besides choosing the lens, this value is passed directly as the camera id in surfaceCreated,
     * setCameraDisplayOrientation and the cancel path.
     */
    private int cameraPosition = 1;//当前使用的摄像头，0为后置，1为前置
    /**
     * Starts true so that surfaceChanged's setPreview(false) clears it and the following
     * setPreview(true) runs setupCamera and starts preview. The capture click also clears it
     * because takePicture stops the preview.
     */
    private boolean isPreviewing = true;

    private CameraOrientationListener mOrientationListener;//获取角度

    private String filepath;
    private int rotationCamera;
    /**
     * Preview rotation in degrees set by setCameraDisplayOrientation; onPictureTaken reuses it to
     * rotate back-camera photos.
     */
    private int displayDegree;
    private String code;

    private Uri uri;
    private Bitmap bitmap;


    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.iv_take)
    ImageView ivTake;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.rl_takePhoto)
    RelativeLayout rlTakePhoto;
    @BindView(R.id.cb_position)
    CheckBox cbPosition;
    @BindView(R.id.camera_back)
    ImageView cameraBack;
    @BindView(R.id.surfaceview)
    SquareCameraPreview surfaceView;

    /**
     * Screen width and height in pixels, used as the bounds when CustomCameraSize picks preview
     * and picture sizes.
     */
    private int PICTURE_SIZE_MAX_WIDTH;
    private int PICTURE_SIZE_MAX_HIGHT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_take_phone);
        ButterKnife.bind(this);
        PICTURE_SIZE_MAX_WIDTH = ScreenUtils.getScreenWidth(this);
        PICTURE_SIZE_MAX_HIGHT = ScreenUtils.getScreenHeight(this);
        surfaceView = (SquareCameraPreview) findViewById(R.id.surfaceview);
        //获取角度
        mOrientationListener = new CameraOrientationListener(this);
        mOrientationListener.enable();
        init();
    }

    private void init() {
        code = getIntent().getStringExtra("code");
        surfaceHolder = surfaceView.getHolder();
        cameraCount = Camera.getNumberOfCameras();
        // Registering this activity as the callback starts the surfaceCreated, surfaceChanged and
        // surfaceDestroyed cycle that opens, previews and releases the camera.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
        // Checked selects the first front-facing camera, unchecked the first back-facing one.
        cbPosition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchFrontCamera(isChecked);
        });
    }

    /**
     * surface第一次被创建后立即被调用，在这里打开相机并绑定预览。
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {

            // cameraPosition starts at 1 (front); on a device reporting a single camera it is
            // reset to 0 so Camera.open gets an id that exists.
            if (cameraPosition >= cameraCount) {
                cameraPosition = 0;
            }
            if (cameraPosition == 0) {
                camera = Camera.open(0);
            } else {
                camera = Camera.open(1);
            }
            // The preview view gets the camera before the surface is attached; preview itself
            // starts later, in surfaceChanged.
            surfaceView.setCamera(camera);
            camera.setPreviewDisplay(holder);
        } catch (Exception ex) {
            // The dialog's only button finishes the activity; camera is left null so
            // surfaceChanged returns before starting preview.
            displayFrameworkBugMessageAndExit();
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    /**
     * 信息弹窗
     */
    private void displayFrameworkBugMessageAndExit() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("打开相机失败，请确认权限以及相机是否可用！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TakePhoneActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * surface格式或尺寸变化时重新开启预览
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Preview must stop before the surface is rebound. The early return below keeps
        // setPreview(true), which calls setupCamera on camera, from running without a camera or
        // surface.
        setPreview(false);//关闭预览
        if (holder.getSurface() == null || camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        setPreview(true);//开启预览
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //停止预览
        setPreview(false);
        // Releases and nulls the camera, so the later stopPreview call in onDestroy finds nothing
        // to do.
        stopPreview();
    }

    /**
     * 设置相机预览的开始与结束
     *
     * @param aPause
     */
    private void setPreview(boolean aPause) {
        // Starting does nothing while the flag says preview is running, so parameters are
        // reapplied only after a stop.
        if (aPause) {//开启预览
            if (!isPreviewing) {
                setupCamera();//设置预览
                camera.startPreview();
                isPreviewing = true;
                surfaceView.isPreviewing = isPreviewing;
            }
        } else {//关闭预览
            // Stopping always clears the flag, but calls camera.stopPreview only when the flag was
            // set and a camera exists.
            if (isPreviewing) {
                if (camera != null) {
                    camera.stopPreview();
                }
            }
            isPreviewing = false;
            surfaceView.isPreviewing = isPreviewing;
        }
    }

    /**
     * 切换相机
     *
     * @param isChecked
     */
    public void switchFrontCamera(boolean isChecked) {
        Camera.CameraInfo info = new Camera.CameraInfo();

        // Takes the first camera whose facing matches; if none matches, the loop ends without
        // changing cameraPosition or the open camera.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (isChecked) {//切换前置摄像头
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { //如果是前置就重启相机
                    cameraPosition = 1;
                    reStartCamera(i);
                    break;
                }
            } else {//后置
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) { //如果是后置就重启相机
                    cameraPosition = 0;
                    reStartCamera(i);
                    break;
                }
            }
        }
    }

    /**
     * 重新启动相机
     *
     * @param cameraid
     */
    public void reStartCamera(int cameraid) {
        if (camera != null) {
            camera.setPreviewCallback(null);//不接受视频
            camera.stopPreview();
            // The old camera is released and nulled before Camera.open, so the new id is opened
            // while no other camera is held.
            camera.lock();
            camera.release();
            camera = null;
        }
        try {
            camera = Camera.open(cameraid);
            surfaceView.setCamera(camera);//为了实现摄像头不拉伸
            // Stopping first clears isPreviewing, so setPreview(true) below reruns setupCamera and
            // applies sizes and orientation for the new lens.
            setPreview(false);//关闭预览
            camera.setPreviewDisplay(surfaceHolder);//通过SurfaceView显示取景画面
            setPreview(true);//开启预览
        } catch (Exception e) {
            // A failure here is only logged; camera may then be null, or open with no preview
            // running.
            e.printStackTrace();
        }
    }

    private void setupCamera() {

        //相机的参数都打包在Camera.Parameters类中，通过Camera的getParameters()获取。
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        try {
            // ISO failures are only logged by the inner catch, and a white balance failure shows a
            // toast; in both cases the orientation and size steps below still run.
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
            try {
                // ISO is written as the raw key iso, and only when the device lists auto among its
                // values; otherwise it is left unchanged.
                String[] isoALL = getAllISOValuses(parameters);
                if (isoALL != null) {
                    for (int i = 0; i < isoALL.length; i++) {
                        if ("auto".equals(isoALL[i])) {
                            parameters.set("iso", isoALL[i]);
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("e", ex.toString());
            }
        } catch (Exception ex) {
            Toast.makeText(this, "平衡模式设置异常", Toast.LENGTH_SHORT).show();
        }

        // Also stores displayDegree, which onPictureTaken later uses to rotate back-camera photos.
        setCameraDisplayOrientation(this, cameraPosition, camera);//摄像头旋转的角度以及切换摄像头时的方向

        //系统版本在N及以上的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //设置预览图初始属性
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();//获取手机支持的预览尺寸列表
            // Preview and picture sizes are chosen separately from the supported lists against the
            // screen bounds; a null choice leaves the current size.
            Camera.Size lastPreviewSize = CustomCameraSize.getInstance().getPreviewSize(previewSizes, PICTURE_SIZE_MAX_WIDTH, PICTURE_SIZE_MAX_HIGHT);
            if (lastPreviewSize != null) {
                parameters.setPreviewSize(lastPreviewSize.width, lastPreviewSize.height);//设置预览图的尺寸
            }

            //设置图片属性
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();//获取手机支持的图片尺寸
            Camera.Size lastPictureSize = CustomCameraSize.getInstance().getPictureSize(pictureSizes, PICTURE_SIZE_MAX_WIDTH, PICTURE_SIZE_MAX_HIGHT);
            if (lastPictureSize != null) {
                parameters.setPictureSize(lastPictureSize.width, lastPictureSize.height);//设置图片尺寸
            }

            View view = findViewById(R.id.all);
            view.postInvalidate();
        } else {
            // On versions below N, the picture size ends up equal to the preview size: the one
            // getPreviewSize chose, or the existing one when it returned null.
            CustomCameraSize.getInstance().getPictureAndPreViewSize(parameters,
                    PICTURE_SIZE_MAX_WIDTH, PICTURE_SIZE_MAX_HIGHT);

            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            Camera.Size size = CustomCameraSize.getInstance().getPreviewSize(sizes,
                    PICTURE_SIZE_MAX_WIDTH, PICTURE_SIZE_MAX_HIGHT);

            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);//设置预览图宽高尺寸
            }
            parameters.setPictureSize(parameters.getPreviewSize().width,
                    parameters.getPreviewSize().height);
        }


        // None of the changes made to parameters above reach the device until this single call.
        camera.setParameters(parameters);
    }

    private void setCameraDisplayOrientation(Activity activity, int cameraId, android.hardware.Camera camera) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();//获取屏幕显示旋转角度
        // A rotation value outside the four constants leaves degrees at 0.
        int degrees = 0;
        //进行角度切换
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Example: a front camera mounted at 270 with the screen at ROTATION_0 gives (270 + 0) %
        // 360 = 270, then (360 - 270) % 360 = 90, the second step offsetting the mirrored front
        // preview. A back camera mounted at 90 gives (90 - 0 + 360) % 360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayDegree = (info.orientation + degrees) % 360;
            LogUtil.i("setCameraDisplayOrientation", "11=================" + displayDegree);
            displayDegree = (360 - displayDegree) % 360;
        } else {
            displayDegree = (info.orientation - degrees + 360) % 360;
            LogUtil.i("setCameraDisplayOrientation", "2=================" + displayDegree);
        }
        LogUtil.i("setCameraDisplayOrientation", "3=================" + displayDegree);
        camera.setDisplayOrientation(displayDegree);
    }

    /**
     * Parses the flattened key=value;key=value string. Example: if it holds
     * iso-values=auto,100,200;..., the text after the first = following that key, up to the next
     * ;, splits into auto, 100 and 200. Returns null when none of the four keys appears, and
     * isoKey only marks that one was found.
     */
    public String[] getAllISOValuses(Camera.Parameters parameters) {
        String iso = parameters.flatten();
        String sIsoValue = null;
        String isoKey = null;
        String[] isos = null;
        //芯片平台的不同的
        if (iso.contains("iso-values")) {
            sIsoValue = "iso-values";
            isoKey = "iso";
        } else if (iso.contains("iso-mode-values")) {
            sIsoValue = "iso-mode-values";
            isoKey = "iso";
        } else if (iso.contains("iso-speed-values")) {
            sIsoValue = "iso-speed-values";
            isoKey = "iso-speed";
        } else if (iso.contains("nv-picture-iso-values")) {
            sIsoValue = "nv-picture-iso-values";
            isoKey = "nv-picture-iso";
        }
        if (isoKey != null) {
            String isoConfigString = iso.substring(iso.indexOf(sIsoValue));
            String t = isoConfigString.substring(isoConfigString.indexOf("=") + 1);
            // Without a following ; the value runs to the end of the flattened string.
            if (t.contains(";"))
                t = t.substring(0, t.indexOf(";"));
            // t是分离并出来的ISO参数字符串
            isos = t.split(",");
        }
        return isos;
    }


    @Override
    public void onPause() {
        mOrientationListener.disable();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        stopPreview();//停止预览
        System.gc();
        super.onDestroy();
    }

    /**
     * 停止预览
     */
    private void stopPreview() {
        // A null camera makes this do nothing, so the calls from both surfaceDestroyed and
        // onDestroy can run.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    /**
     * 拍照后的处理
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        LogUtil.i("onPictureTaken", "=================" + displayDegree);

        LogUtil.i("onPictureTaken", Arrays.toString(data) + "=================");

        //获取当前图片角度
        rotationCamera = mOrientationListener.getRememberedNormalOrientation();
        bitmap = decodeSampledBitmapFromByte(data);
        LogUtil.i("TakePhoneActivity", "================" + bitmap);
        // Rotation uses displayDegree from the last setupCamera; front-camera shots get a fixed
        // -90 inside rotateImage.
        bitmap = rotateImage(displayDegree, bitmap);
        // Swaps the capture controls for the review panel; iv_ok then saves this bitmap and
        // iv_cancel brings the controls back.
        rlTakePhoto.setVisibility(View.GONE);
        llChoose.setVisibility(View.VISIBLE);
        ivPicture.setVisibility(View.VISIBLE);
        ivPicture.setImageBitmap(bitmap);
    }


    /**
     * 转换数据格式并压缩
     *
     * @param data
     * @return
     */
    public Bitmap decodeSampledBitmapFromByte(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the JPEG's outWidth and outHeight; the second pass decodes
        // pixels at the sample size computed from them and the screen size.
        options.inJustDecodeBounds = true;

        //复用内存
        options.inMutable = true;
        //位图，可重复使用像素数据内存
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inBitmap = bitmap;

        options.inSampleSize = calculateInSampleSize(options, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        options.inJustDecodeBounds = false;
        //新版本面临此类型的OOM,请使用 BitmapRegionDecoder
        options.inPurgeable = true;
        options.inInputShareable = true;
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bitmap;
    }

    /**
     * 旋转图片
     *
     * @param angle
     * @param bitmap
     * @return
     */
    private Bitmap rotateImage(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // Front-camera images turn by -90 degrees whatever angle is passed; back-camera images
        // turn by angle, such as 90 for a sensor mounted at 90 with the screen at ROTATION_0.
        if (cameraPosition == 1) {
            matrix.postRotate(-90);
        } else {
            matrix.postRotate(angle);
        }
        // Returns a new bitmap; the filter flag smooths the resampled, rotated pixels.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);//bitmap--原图
        return bitmap;
    }


    /**
     * 根据需要的宽高计算图片的采样率
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = computeInitialSampleSize(options, reqWidth, reqHeight);
        // Example: 6 becomes (6 + 3) / 4 * 2 = 4 and 10 becomes 13 / 4 * 2 = 6; values up to 4
        // pass unchanged.
        if (inSampleSize > 4) {
            // 采样率较大时约取其一半
            inSampleSize += 3;
            inSampleSize = (inSampleSize / 4) * 2;
        }
        return inSampleSize;
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Example: a 4000x3000 JPEG against a 1080x1920 screen gives lowerBound ceil(sqrt(12000000
        // / 2073600)) = 3 and upperBound min(floor(4000 / 1080), floor(3000 / 1080)) = 2; since 2
        // < 3 the result is 3. Negative bounds fall back to 1 or 128.
        double w = options.outWidth;
        double h = options.outHeight;
        long maxNumOfPixels = reqWidth * reqHeight;
        int minSideLength = Math.min(reqHeight, reqWidth);
        int lowerBound = (maxNumOfPixels < 0) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength < 0) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if ((maxNumOfPixels < 0) && (minSideLength < 0)) {
            return 1;
        } else if (minSideLength < 0) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }


    private void savePhoto() {
        Log.i("TakePhoneActivity", bitmap + "=================2");
        // The folder and the new file's parent are the same Images directory; each mkdir creates
        // only that single level.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Images/");
        if (!file.exists()) {
            file.mkdir();
        }
        // Named by the current time in milliseconds followed by .jpg.
        filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Images/" + System.currentTimeMillis() + ".jpg";
        File file1 = new File(filepath);
        if (!file1.getParentFile().exists()) {
            file1.getParentFile().mkdir();
        }
        uri = Uri.fromFile(file1);

        //适配7.0及以上的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later, uri becomes a content URI from the FileProvider with this authority;
            // otherwise it stays a file URI.
            uri = FileProvider.getUriForFile(TakePhoneActivity.this, "com.seldetix.haoxingyun.provider", file1);
        }
        //保存
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file1));
            try {
                // JPEG quality 70; the stream is closed in finally even if compress or flush
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            // 重新开始预览
            if (camera != null) {
                camera.stopPreview();
                camera.startPreview();
            }
            bitmap.recycle();
            Intent intent = new Intent();
            intent.putExtra("filepath", filepath);
            intent.putExtra("code", code);
            // The caller receives filepath and the code it passed in, under result code 1001. An
            // IO exception skips this block, so the activity stays open without a result.
            setResult(1001, intent);
            LogUtil.i("onPictureTaken", filepath + "=============");
            finish();
            Log.i("TakePhoneActivity", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.iv_take, R.id.iv_ok, R.id.iv_cancel, R.id.camera_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera_back:
                finish();
                break;
            case R.id.iv_take:
                //拍照
                isPreviewing = false;
                mOrientationListener.rememberOrientation();
                try {
                    // Only the JPEG callback is given, so onPictureTaken receives compressed data.
                    camera.takePicture(null, null, null, this);
                } catch (Exception e) {
                }
                break;
            case R.id.iv_ok:
                savePhoto();
                break;
            case R.id.iv_cancel:
                rlTakePhoto.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                ivPicture.setVisibility(View.GONE);
                // cameraPosition is passed as the camera id, reopening the lens in use and
                // restarting preview through setPreview.
                reStartCamera(cameraPosition);
                break;
        }
    }


}
