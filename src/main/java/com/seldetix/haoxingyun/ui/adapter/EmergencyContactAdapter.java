/*
 * Shows emergency contacts as rows with phone, name and account, and collapses any row lacking a
 * contact name or a phone number. The delete button is registered as a child click, so removal is
 * handled by whoever listens for child clicks on this adapter.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.EmergencyContactListBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class EmergencyContactAdapter extends BaseQuickAdapter<EmergencyContactListBean, BaseViewHolder> {
    public EmergencyContactAdapter(List<EmergencyContactListBean> data) {
        super(R.layout.layout_emergence_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergencyContactListBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_layout).getLayoutParams();
        // Both fields must be non-empty to show the row; a contact with a name but an empty phone
        // goes to the else branch and gets zero size.
        if (!TextUtils.isEmpty(item.getContacts()) && !TextUtils.isEmpty(item.getEphone())) {
            helper.setGone(R.id.ll_layout, true);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            helper.setGone(R.id.ll_layout, false);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        helper.setText(R.id.tv_phone, "手机号码：" + Regexp.checkNone(item.getEphone()))
                .setText(R.id.tv_name, "姓名：" + Regexp.checkNone(item.getContacts()))
                .setText(R.id.tv_account, "账户：" + Regexp.checkNone(item.getCode()))
                .addOnClickListener(R.id.tv_delete);
    }
}
