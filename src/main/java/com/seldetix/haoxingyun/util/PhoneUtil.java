/*
 * Lists contacts as name and number pairs read from the contacts provider's phone table, in the
 * provider's default order.
 */
package com.seldetix.haoxingyun.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.seldetix.haoxingyun.mvp.model.MyPhoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (needs READ_CONTACTS): one entry per phone number, numbers raw.
 */
public class PhoneUtil {
    private final Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    public List<MyPhoneBean> getPhone() {
        List<MyPhoneBean> list = new ArrayList<>();
        // Rows come from the phone-number table, so a contact with two numbers appears twice and a
        // contact with none is absent.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Indices 0 and 1 follow the projection: name first, then number.
                list.add(new MyPhoneBean(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return list;
    }
}
