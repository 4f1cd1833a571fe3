/*
 * Lists the contacts returned by PhoneUtil.getPhone and hands the tapped contact's name and phone
 * back to the caller. The screen has no presenter, and the list is read once, in initView, on the
 * UI thread. A tap sets result code 2 with "name" and "phone" extras and finishes, so the starting
 * activity gets them in onActivityResult.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.MyPhoneBean;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.MyPhoneContactAdapter;
import com.seldetix.haoxingyun.ui.dialog.city_selected.DividerItemDecoration;
import com.seldetix.haoxingyun.util.PhoneUtil;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

public class MyPhoneContactActivity extends BaseActivity {
    @BindView(R.id.rv_myPhoneContact)
    RecyclerView rvMyPhoneContact;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_phone_contact;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("我的联系人列表");

        // getPhone returns its list directly, so the whole read runs on the calling thread before
        // the list is shown.
        List<MyPhoneBean> list = new PhoneUtil(this).getPhone();
        rvMyPhoneContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyPhoneContact.addItemDecoration(new DividerItemDecoration(context, ContextCompat.getColor(context, R.color.gary_1)));
        MyPhoneContactAdapter adapter = new MyPhoneContactAdapter(list);
        rvMyPhoneContact.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            // Values are taken from the adapter's current data at the tapped position, not from
            // the local list variable.
            intent.putExtra("name", adapter.getData().get(position).getName());
            intent.putExtra("phone", adapter.getData().get(position).getPhone());
            // The result code is 2, not RESULT_OK, so a caller that only accepts RESULT_OK ignores
            // this result.
            setResult(2, intent);
            finish();
        });
    }
}
