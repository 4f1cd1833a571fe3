package com.seldetix.haoxingyun;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.garmebex.imsdk.core.ServiceConnectCore;
import com.lzy.okgo.OkGo;
import com.orm.SugarContext;
import com.seldetix.haoxingyun.mvp.Api;

/**
 * Initialises the libraries every screen relies on: OkGo, JPush, Sugar ORM and the IM SDK.
 */
public class App extends Application {
    /**
     * JPush registration id; screens fill it lazily from JPushInterface when it is still empty.
     */
    public static String registerationId;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        SugarContext.init(this);
        // The IM HTTP service is the same host as Api.imUrl; the socket is ws(s)://host:port/ws?token=<token>.
        ServiceConnectCore.setApplicationContext(this);
        ServiceConnectCore core = ServiceConnectCore.getInstance();
        core.setServiceAddress(Api.imUrl);
        core.setSocketAddress(Api.imUrl.replaceFirst("^http", "ws") + "ws?token=");
        core.setConnectTimeOut(10000);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }
}
