// Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips): tips from the place list, answered on the main looper.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Places whose name contains the keyword, within the query's city when it names one. */
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.name.contains(query.keyword) && Places.inCity(p, query.city)) tips.add(new Tip(p.name, p.address(), p.point));
        }
        Places.post(() -> listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
    }
}
