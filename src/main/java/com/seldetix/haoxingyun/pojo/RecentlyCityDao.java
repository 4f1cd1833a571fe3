package com.seldetix.haoxingyun.pojo;

import android.content.Context;

/**
 * Recently picked cities as "name-province" strings, in their own table with RecordsDao's contract.
 */
public class RecentlyCityDao extends RecordsDao {
    public RecentlyCityDao(Context context) {
        super(context, "recently_city");
    }
}
