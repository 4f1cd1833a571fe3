package com.garmebex.imsdk.utils;

import com.garmebex.imsdk.core.ServiceConnectCore;
import com.garmebex.imsdk.utils.diskcache.DiskCache;

import java.io.File;
import java.io.IOException;

public class DiskCacheUtils {

    /**
     * Opens the cache kept in the directory dirName under the SDK context's cache dir.
     */
    public static DiskCache getDiskCache(String dirName) throws IOException {
        return DiskCache.open(new File(ServiceConnectCore.getApplicationContext().getCacheDir(), dirName));
    }
}
