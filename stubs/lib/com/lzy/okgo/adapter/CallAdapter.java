// Stand-in for OkGo 3.x (com.lzy.okgo.adapter): turns a request into the caller's result type.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, E> {
    E adapt(Request<T, ?> request);
}
