// Stand-in for OkGo 3.x (com.lzy.okgo.model): result wrapper; only named as AbsCallback.onSuccess's parameter type.
package com.lzy.okgo.model;

public final class Response<T> {
}
