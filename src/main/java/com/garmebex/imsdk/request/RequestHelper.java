/*
 * Caches one InfoRequest built on first use from the service address read at that moment; later
 * address changes do not rebuild it.
 */
package com.garmebex.imsdk.request;

import com.garmebex.imsdk.core.ServiceConnectCore;

/**
 * @Description: 请求帮助类
 */

public class RequestHelper {

    private static InfoRequest infoRequest;

    public static InfoRequest getInfoRequest() {
        if (infoRequest == null) {
            infoRequest = RequestUtils.createApi(ServiceConnectCore.getInstance().getServiceAddress(),InfoRequest.class);
        }
        return infoRequest;
    }

}
