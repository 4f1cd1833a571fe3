// Stand-in for OkGo 3.x (com.lzy.okgo.callback): callback base; subclasses implement convertResponse.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Converter<T> {
    /** OkGo's callback-style execute() delivers here; the Rx path (ObservableBody) does not call it. */
    public abstract void onSuccess(Response<T> response);
}
