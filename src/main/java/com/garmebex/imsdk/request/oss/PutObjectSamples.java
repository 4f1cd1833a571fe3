/*
 * Wraps one asynchronous OSS upload. The constructor fixes the client, bucket, object key and
 * local path, and asyncPutObjectFromLocalFile builds the request from them and starts it. Each
 * call starts a new upload of the same file to the same key.
 */
package com.garmebex.imsdk.request.oss;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one local file to bucket/objectKey. The request carries objectKey as its key, which the
 * callbacks use to find their upload.
 */
public class PutObjectSamples {
    private final OSSClient oss;
    private final String bucket;
    private final String objectKey;
    private final String localFilePath;

    public PutObjectSamples(OSSClient oss, String bucket, String objectKey, String localFilePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.localFilePath = localFilePath;
    }

    public OSSAsyncTask asyncPutObjectFromLocalFile(OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback,
                                                    OSSProgressCallback<PutObjectRequest> progressCallback) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFilePath);
        // Progress events arrive through the request, while the completion callback goes to the
        // client call below.
        put.setProgressCallback(progressCallback);
        // The returned task lets the caller cancel the upload or wait on it.
        return oss.asyncPutObject(put, completedCallback);
    }
}
