/*
 * Edits the contact name and phone of a recommended customer. initView reads the record from
 * intent extras, shows the name and creation time as plain text, and pre-fills the two editable
 * fields. The submit click checks the input and calls RecommendOnlineListPre.updateRecomm. On
 * success, updateRecommSuccess posts the string "updateRecommend" on the default EventBus and
 * closes the screen. Of the RecommendOnlineListView callbacks, only updateRecommSuccess and
 * loginFail do anything here.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.RecommendOnlineListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.presenter.RecommendOnlineListPre;
import com.seldetix.haoxingyun.mvp.view.RecommendOnlineListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeContactsActivity extends BaseActivity<RecommendOnlineListView, RecommendOnlineListPre> implements RecommendOnlineListView {
	@BindView(R.id.titleLayout)
	TitleLayout titleLayout;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.et_contact)
	EditText etContact;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_state)
	TextView tvState;
	@BindView(R.id.btn_submit)
	Button btnSubmit;

	String name;
	String contacts;
	String createTime;
	String phone;
	/**
	 * Record key passed to updateRecomm; it comes only from the intent and is never edited.
	 */
	String id;
	String state;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_change_contacts;
	}

	@Override
	protected RecommendOnlineListPre createPresenter() {
		return new RecommendOnlineListPre();
	}

	@Override
	public void initView() {
		super.initView();

		titleLayout.setTitle("修改推荐客户信息");

		name = getIntent().getStringExtra("name");
		contacts = getIntent().getStringExtra("contacts");
		createTime = getIntent().getStringExtra("createTime");
		phone = getIntent().getStringExtra("phone");
		id = getIntent().getStringExtra("id");
		state = getIntent().getStringExtra("state");

		tvName.setText(name);
		etContact.setText(contacts);
		tvTime.setText(createTime);
		etPhone.setText(phone);

		// Codes "0", "1" and "2" map to success, failure and under review; any other value leaves
		// tvState as the layout set it.
		if (!TextUtils.isEmpty(state)) {
			switch (state) {
				case "0":
					tvState.setText("推荐成功");
					break;
				case "1":
					tvState.setText("推荐失败");
					break;
				case "2":
					tvState.setText("审核中");
					break;
			}
		}
	}

	@Override
	public void showRefreshView(Boolean refreshOrSuccess) {

	}

	@Override
	public void recommendSuccess(ResponseBean msg) {

	}

	@Override
	public void updateRecommSuccess(ResponseBean msg) {
		showToast("修改成功");
		// Any subscriber to String events on the default bus receives this text and must match it
		// exactly to react.
		EventBus.getDefault().post("updateRecommend");
		finish();
	}

	@Override
	public void getRefreshDataSuccess(List<RecommendOnlineListBean.ResultsBean> data) {

	}

	@Override
	public void getMoreDataSuccess(List<RecommendOnlineListBean.ResultsBean> data) {

	}

	@Override
	public void loginFail() {
		openAct(LeaderLoginActivity.class);
	}


	@OnClick(R.id.btn_submit)
	public void onViewClicked() {
		// The trimmed input overwrites the fields, so the request sends what the user typed rather
		// than the original values.
		phone = etPhone.getText().toString().trim();
		contacts = etContact.getText().toString().trim();
		if (TextUtils.isEmpty(contacts)) {
			showToast("联系人不能为空");
			return;
		} else if (!Regexp.checkMobile(phone)) {
			showToast("请输入正确的联系方式");
			return;
		}
		mPresenter.updateRecomm(contacts, id, phone);
	}
}
