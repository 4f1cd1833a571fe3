/*
 * Uploads one or more local files to an Alibaba Cloud OSS bucket and reports each stage to an
 * UploadCallBack, tagged with the caller's request code. startUpload gives every bean a random
 * name and asks the server for an object key for each one. Once every bean has its key, the beans
 * are indexed in uploadBeanMap and an OSS token is taken from memory, the disk cache or the
 * server, and then upload starts one put task per bean. While the tasks run, a Timer posts
 * progress every 500 ms through the Handler. When every bean is marked complete, the timer stops
 * and uploadComplete is posted; cancelAll stops the timer and cancels the pending tasks.
 */
package com.garmebex.imsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.garmebex.imsdk.beans.FileUploadBean;
import com.garmebex.imsdk.beans.OSSTokenBean;
import com.garmebex.imsdk.request.RequestCallBack;
import com.garmebex.imsdk.request.RequestHelper;
import com.garmebex.imsdk.request.oss.PutObjectSamples;
import com.garmebex.imsdk.utils.diskcache.DiskCache;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 上传文件
 */
public class UploadUtils {


    //保存OssToken
    private OSSTokenBean ossTokenBean;

    //Context
    private Context context;

    //保存传入的FileUploadBean
    private final List<FileUploadBean> uploadBeans;

    //保存上传文件中的变量FileUploadBean，以fileNetUrl为key
    private Map<String, FileUploadBean> uploadBeanMap = new HashMap<>();

    //RequestCode 用来区分回调数据
    private int requestCode;

    //外表回调接口
    private UploadCallBack callBack;

    //所有上传任务，用来cancel
    private List<OSSAsyncTask> tasks = new ArrayList<>();

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs this
     * object; progress and completion callbacks run on that thread, which therefore needs a
     * Looper.
     */
    private Handler handler = new Handler();

    /**
     * Created lazily by the first progress event and cleared by stopTimer; both paths hold the
     * instance lock so only one timer exists at a time.
     */
    private Timer timer;
    private TimerTask timerTask;

    //完成
    private Runnable completeRunnable = new Runnable() {
        @Override
        public void run() {
            // Hands the caller a new list built from the map values, not the live values view.
            if (callBack != null && uploadBeanMap != null) {
                callBack.uploadComplete(requestCode, new ArrayList<>(uploadBeanMap.values()));
            }
        }
    };

    /**
     * Posted by the timer thread every 500 ms; reports the currentSize and totalSize last written
     * by the OSS progress callback.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (callBack != null && uploadBeanMap != null) {
                callBack.uploadProgress(requestCode, new ArrayList<>(uploadBeanMap.values()));
            }
        }
    };

    //用DiskCache来存储Token
    private DiskCache diskCache;

    /**
     * 构造函数
     */
    public UploadUtils(Context context, FileUploadBean fileUploadBean, int requestCode, UploadCallBack callBack) {
        // The single-bean form wraps the bean in its own new list, so both constructors leave
        // uploadBeans as a list.
        this.context = context;
        uploadBeans = new ArrayList<>();
        uploadBeans.add(fileUploadBean);
        this.requestCode = requestCode;
        this.callBack = callBack;
    }

    /**
     * 构造函数
     */
    public UploadUtils(Context context, List<FileUploadBean> fileUploadBean, int requestCode, UploadCallBack callBack) {
        this.context = context;
        // Keeps the caller's list itself, so changes the caller makes to it are seen here; a null
        // or empty list makes startUpload return at once.
        uploadBeans = fileUploadBean;
        this.requestCode = requestCode;
        this.callBack = callBack;
    }

    /**
     * Nulls both fields so that a later progress event would start a fresh timer.
     */
    private synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    /**
     * 获取OSS Token
     */
    public void getOSSToken() {
        // The token is cached under the MD5 of a fixed key, and the cache is opened and closed
        // inside this call.
        try {
            if (diskCache == null) {
                diskCache = DiskCacheUtils.getDiskCache("file");
            }
            DiskCache.Snapshot snapshot = diskCache.get(EncryptUtils.getMD5String("OssTokenBean"));
            if (snapshot != null) {
                String ossTokenString = IOUtils.convertStreamToString(snapshot.getInputStream(0));
                if (ossTokenString != null) {
                    Gson gson = new Gson();
                    ossTokenBean = gson.fromJson(ossTokenString, OSSTokenBean.class);
                }
                snapshot.close();
            }
            // Closed and dropped after each use; the next access reopens it through
            // DiskCacheUtils.
            diskCache.close();
            diskCache = null;
        } catch (IOException e) {
            // A read failure is only logged; ossTokenBean keeps whatever it held, and the check
            // below still runs.
            LogUtils.e(e, e.getMessage());
        }

        // A cached token is reused only while isCanUse reports true; otherwise a new one is
        // requested from the server.
        if (ossTokenBean != null && ossTokenBean.isCanUse()) {
            upload();
        } else {
            RequestHelper.getInfoRequest().getOSSToken(-1).enqueue(new RequestCallBack<OSSTokenBean>() {

                @Override
                public void onSuccess(OSSTokenBean data) {
                    ossTokenBean = data;
                    // The load time is stamped on the bean before it is serialized, so the cached
                    // copy carries it too.
                    ossTokenBean.lastLoadTime = System.currentTimeMillis();
                    try {
                        if (diskCache == null) {
                            diskCache = DiskCacheUtils.getDiskCache("file");
                        }
                        DiskCache.Editor editor = diskCache.edit(EncryptUtils.getMD5String("OssTokenBean"));
                        OutputStream outputStream = editor.newOutputStream(0);
                        Gson gson = new Gson();
                        String ossTokenString = gson.toJson(ossTokenBean);
                        // Commits only when the whole string was written; otherwise it aborts, so
                        // no half-written entry stays in the cache.
                        if (IOUtils.writeToOutStream(ossTokenString, outputStream)) {
                            editor.commit();
                        } else {
                            editor.abort();
                        }
                        diskCache.close();
                        diskCache = null;
                    } catch (IOException e) {
                        // A cache write failure is only printed; upload still runs with the token
                        // that was fetched.
                        e.printStackTrace();
                    }
                    //成功后申请上传文件
                    upload();
                }

                @Override
                public void onResuestError(long code, String errorMsg) {
                    // Marks every indexed bean as complete with an error but does not call
                    // allComplete, so the caller learns of the failure only through uploadError
                    // with the token error code.
                    List<FileUploadBean> beans = new ArrayList<>(uploadBeanMap.values());
                    for (FileUploadBean bean : beans) {
                        bean.isComplete = true;
                        bean.isError = true;
                    }
                    if (callBack != null) {
                        callBack.uploadError(requestCode, UploadCallBack.ERROR_COED_GETTOKEN_FAIL);
                    }
                }

                @Override
                public boolean onErrorShow(long code, Throwable t) {
                    return true;
                }
            });
        }
    }

    /**
     * 文件上传开始
     */
    public void startUpload() {
        // With no beans, nothing is requested and uploadStart is not called.
        if (uploadBeans == null || uploadBeans.size() == 0) {
            return;
        }
        // Cleared so a repeated start rebuilds the index; beans enter the map only after all
        // object keys have returned.
        uploadBeanMap.clear();
        if (uploadBeans.size() != 0) {
            for (int i = 0, size = uploadBeans.size(); i < size; i++) {
                FileUploadBean bean = uploadBeans.get(i);
                // Each bean gets a new random name, and one object-key request is queued for it;
                // the responses arrive later and in any order.
                bean.fileNetUrl = getRandomName();
                getObjectKey(bean.fileNetUrl);
            }
        }
        // Called right after the requests are queued, before any object key has come back.
        if (callBack != null) {
            callBack.uploadStart(requestCode, uploadBeans);
        }
    }

    /**
     * 文件上传
     */
    private void upload() {

        // Reads ossTokenBean each time it signs, so the key pair in force is whatever the field
        // holds at signing time.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ossTokenBean.accessKeyId, ossTokenBean.accessKeySecret, content);
            }
        };

        // Sets 15-second connect and socket timeouts, at most 10 parallel requests and one retry
        // after a failure.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(15 * 1000);
        configuration.setMaxConcurrentRequest(10);// 最大并发请求数
        configuration.setMaxErrorRetry(1);// 失败后最大重试次数

        OSSClient ossClient = new OSSClient(context, ossTokenBean.endpoint, credentialProvider, configuration);

        // Iterates over a copy of the map values; each bean's object key is the key the server
        // returned, and the local fileUrl is the source.
        List<FileUploadBean> beans = new ArrayList<>(uploadBeanMap.values());
        for (FileUploadBean bean : beans) {
            bean.OSSObjectKey = bean.fileNetUrl;
            OSSAsyncTask task = bean.task = new PutObjectSamples(ossClient,
                    ossTokenBean.bucket,
                    bean.fileNetUrl,
                    bean.fileUrl)
                    .asyncPutObjectFromLocalFile(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                                     @Override
                                                     public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                         // The completion callbacks can run on OSS worker
                                                         // threads, so they lock on this instance to keep the
                                                         // all-complete check from interleaving.
                                                         synchronized (UploadUtils.this) {
                                                         String mapKey = request.getObjectKey();
                                                         //循环查询找到匹配的对象
                                                         List<FileUploadBean> beans = new ArrayList<>(uploadBeanMap.values());
                                                         // Stays true only if no bean is still incomplete
                                                         // once the matching bean is marked; for example,
                                                         // with three beans the success that completes the
                                                         // third one calls allComplete.
                                                         boolean isAllComplete = true;
                                                         for (FileUploadBean findBean : beans) {
                                                             if (findBean.fileNetUrl.equals(mapKey)) {
                                                                 findBean.isComplete = true;
                                                                 if (callBack != null && uploadBeanMap != null) {
                                                                     callBack.uploadSuccess(requestCode, findBean);
                                                                 }
                                                             }
                                                             if (!findBean.isComplete) {
                                                                 isAllComplete = false;
                                                             }
                                                         }
                                                         if (isAllComplete) {
                                                             allComplete();
                                                         }
                                                         }
                                                     }

                                                     @Override
                                                     public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                         synchronized (UploadUtils.this) {
                                                         // Failure marks the matching bean as complete and
                                                         // errored; allComplete is reached only when the loop
                                                         // meets no incomplete bean.
                                                         String mapKey = request.getObjectKey();
                                                         //循环查询找到匹配的对象，并且标记出错
                                                         List<FileUploadBean> beans = new ArrayList<>(uploadBeanMap.values());
                                                         for (FileUploadBean findBean : beans) {
                                                             if (findBean.fileNetUrl.equals(mapKey)) {
                                                                 findBean.isComplete = true;
                                                                 findBean.isError = true;
                                                             }
                                                             if (!findBean.isComplete) {
                                                                 return;
                                                             }
                                                         }
                                                         allComplete();
                                                         }
                                                     }
                                                 },
                            new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    // Looks up the bean by object key, which equals its map key
                                    // because both were set from fileNetUrl; the sizes are written
                                    // outside the lock.
                                    String mapKey = request.getObjectKey();
                                    FileUploadBean findBean = uploadBeanMap.get(mapKey);
                                    findBean.currentSize = currentSize;
                                    findBean.totalSize = totalSize;
                                    synchronized (UploadUtils.this) {
                                    // The first progress event starts a timer that first fires
                                    // after 500 ms and then every 500 ms; it posts to the Handler
                                    // rather than calling the callback from the timer thread.
                                    if (timer == null) {
                                        timer = new Timer();
                                        timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                handler.post(progressRunnable);
                                            }
                                        };
                                        timer.schedule(timerTask, 500, 500);
                                    }
                                    }
                                }
                            });
            // Kept so cancelAll can reach tasks that are still running.
            tasks.add(task);
        }

    }

    /**
     * 上传全部完成之后
     */
    private void allComplete() {
        // Stops the timer, drops the task list, removes any queued progress post and posts
        // completion 300 ms later on the Handler's thread.
        stopTimer();
        tasks.clear();
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(completeRunnable, 300);
    }

    /**
     * 取消所有上传任务
     */
    public void cancelAll() {
        // Cancels only tasks that are neither finished nor already cancelled; no callback is sent
        // to the caller here.
        stopTimer();
        for (OSSAsyncTask task : tasks) {
            if (task != null && !task.isCompleted() && !task.isCanceled()) {
                task.cancel();
            }
        }
        tasks.clear();
    }

    /**
     * 获取随机名字
     */
    private String getRandomName() {
        StringBuilder builder = new StringBuilder();
        // Produces a name in the form of a random UUID, a hyphen and the current millisecond time,
        // so names from the same run do not collide.
        builder.append(UUID.randomUUID()).append("-").append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * 获取一个上传的objectKey
     */
    private void getObjectKey(String filePath) {
        // Each response is matched to a bean by its content, not by which request produced it.
        RequestHelper.getInfoRequest().getObjectUrl(-1, filePath).enqueue(new RequestCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                // An empty response is treated the same as a failed request.
                if (!TextUtils.isEmpty(data)) {
                    boolean isAllPrepare = true;
                    for (FileUploadBean bean : uploadBeans) {
                        if (!bean.isPrepare) {
                            // The response belongs to the unprepared bean whose random name it
                            // contains, and the returned string replaces that name. With two
                            // beans, the first response leaves the other bean unprepared so
                            // isAllPrepare turns false; the second response prepares it, and only
                            // that call goes on.
                            if (data.contains(bean.fileNetUrl)) {
                                bean.fileNetUrl = data;
                                bean.isPrepare = true;
                                continue;
                            }
                            isAllPrepare = false;
                        }
                    }
                    if (isAllPrepare) {
                        // uploadId is the bean's index in uploadBeans, and the map is keyed by the
                        // returned object key.
                        for (int i = 0, size = uploadBeans.size(); i < size; i++) {
                            FileUploadBean bean = uploadBeans.get(i);
                            bean.uploadId = i;
                            bean.mapKey = bean.fileNetUrl;
                            uploadBeanMap.put(bean.fileNetUrl, bean);
                        }
                        // A token already held in memory is reused without checking isCanUse
                        // again; a token is fetched only when none is held.
                        if (ossTokenBean == null) {
                            getOSSToken();
                        } else {
                            upload();
                        }
                    }
                } else {
                    // uploadBeanMap is filled only after every key has arrived, so at this stage
                    // it normally holds no beans of the current run; the caller learns of the
                    // failure through uploadError.
                    List<FileUploadBean> beans = new ArrayList<>(uploadBeanMap.values());
                    for (FileUploadBean bean : beans) {
                        bean.isComplete = true;
                        bean.isError = true;
                        bean.isPrepare = false;
                    }
                    if (callBack != null) {
                        callBack.uploadError(requestCode, UploadCallBack.ERROR_CODE_GETOBJECT_KEY_FAIL);
                    }
                }
            }

            @Override
            public void onResuestError(long code, String errorMsg) {
                // Same handling as an empty response: indexed beans are marked errored and
                // unprepared, and the object-key error code is reported.
                List<FileUploadBean> beans = new ArrayList<>(uploadBeanMap.values());
                for (FileUploadBean bean : beans) {
                    bean.isComplete = true;
                    bean.isError = true;
                    bean.isPrepare = false;
                }
                if (callBack != null) {
                    callBack.uploadError(requestCode, UploadCallBack.ERROR_CODE_GETOBJECT_KEY_FAIL);
                }
            }

            @Override
            public boolean onErrorShow(long code, Throwable t) {
                return true;
            }
        });
    }

    /**
     * 设置回调
     */
    public void setCallBack(UploadCallBack callBack) {
        // The callbacks read this field when they fire, so a replacement applies to every later
        // event.
        this.callBack = callBack;
    }

    /**
     * 上传回调
     */
    public interface UploadCallBack {

        /**
         * Passed to uploadError when the OSS token request fails; ERROR_CODE_GETOBJECT_KEY_FAIL is
         * passed when getting an object key fails.
         */
        int ERROR_COED_GETTOKEN_FAIL = 1;

        int ERROR_COED_ANALYSIS_FAIL = 2;

        int ERROR_CODE_GETOBJECT_KEY_FAIL = 3;

        void uploadStart(int requestCode, List<FileUploadBean> beans);

        void uploadSuccess(int requestCode, FileUploadBean bean);

        void uploadComplete(int requestCode, List<FileUploadBean> beans);

        void uploadProgress(int requestCode, List<FileUploadBean> beans);

        void uploadError(int requestCode, int errorCode);

    }
}
