/*
 * Search screen for risk-control records. The user picks a start and an end day through a date
 * dialog, and picks a card and a plate through activities whose results return in
 * onActivityResult. The query button and pull-to-refresh both go through onRefresh, which
 * validates the range with checkDate and then asks the presenter for the first page. Scrolling the
 * outer NestedScrollView to its bottom requests the next page with the same four filters. Results
 * arrive in getRefreshDataSuccess and getMoreDataSuccess as a JSON string, which is parsed into
 * RiskControlListBean items for the adapter, and enableLoadMore gates further page requests.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.RiskControlListBean;
import com.seldetix.haoxingyun.mvp.presenter.RiskControlListPre;
import com.seldetix.haoxingyun.mvp.view.RiskControlListView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.CardListActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.VehicleListActivity;
import com.seldetix.haoxingyun.ui.adapter.RiskControlAdapter;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;

//风控
public class RiskFragment extends BaseFragment<RiskControlListView, RiskControlListPre> implements
    RiskControlListView, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.rl_fm_financial_manage_start_year_option)
  RelativeLayout rlFmFinancialManageStartYearOption;
  @BindView(R.id.tv_fm_financial_manage_start_month_option)
  TextView tvFmFinancialManageStartMonthOption;
  @BindView(R.id.tv_fm_financial_manage_start_date_option)
  TextView tvFmFinancialManageStartDateOption;
  @BindView(R.id.rl_fm_financial_manage_end_year_option)
  RelativeLayout rlFmFinancialManageEndYearOption;
  @BindView(R.id.tv_fm_financial_manage_end_month_option)
  TextView tvFmFinancialManageEndMonthOption;
  @BindView(R.id.tv_fm_financial_manage_end_date_option)
  TextView tvFmFinancialManageEndDateOption;
  @BindView(R.id.btn_fm_financial_manage_query)
  Button btnFmFinancialManageQuery;
  @BindView(R.id.btn_fm_financial_manage_clear)
  Button btnFmFinancialManageClear;
  @BindView(R.id.rv_fm_financial_manage_risk_list)
  RecyclerView rvFmFinancialManageRiskList;
  @BindView(R.id.sr_fm_financial_manage_risk_list)
  SwipeRefreshLayout srFmFinancialManageRiskList;
  @BindView(R.id.tv_fm_financial_manage_start_year_option)
  TextView tvFmFinancialManageStartYearOption;
  @BindView(R.id.tv_fm_financial_manage_end_year_option)
  TextView tvFmFinancialManageEndYearOption;
  @BindView(R.id.tv_fm_financial_manage_label_1)
  TextView tv_fm_financial_manage_label_1;
  @BindView(R.id.rl_fm_financial_manage_card_option)
  RelativeLayout rlFmFinancialManageCardOption;
  @BindView(R.id.tv_fm_financial_manage_card_option)
  TextView tvFmFinancialManageCardOption;
  //消费金额
  @BindView(R.id.rl_fm_financial_manage_consumption_option)
  RelativeLayout rlFmFinancialManageConsumptionOption;
  //车牌号
  @BindView(R.id.rl_fm_financial_manage_plate_number_option)
  RelativeLayout rlFmFinancialManagePlateNumberOption;
  @BindView(R.id.tv_fm_financial_manage_plate_number_option)
  TextView tvFmFinancialManagePlateNumberOption;
  @BindView(R.id.tv_fm_financial_manage_label_3)
  TextView tvFmFinancialManageLabel3;
  //日期
  @BindView(R.id.rl_fm_financial_manage_start_month_option)
  RelativeLayout rlFmFinancialManageStartMonthOption;
  @BindView(R.id.rl_fm_financial_manage_start_date_option)
  RelativeLayout rlFmFinancialManageStartDateOption;
  @BindView(R.id.rl_fm_financial_manage_end_month_option)
  RelativeLayout rlFmFinancialManageEndMonthOption;
  @BindView(R.id.rl_fm_financial_manage_end_date_option)
  RelativeLayout rlFmFinancialManageEndDateOption;

  @BindView(R.id.scrollView)
  NestedScrollView scrollView;
  /**
   * Day strings in yyyyMMdd form, with dashes already stripped by pickTime. They are null before
   * any pick and "" after clear; checkDate rejects both.
   */
  private String sTime;
  private String eTime;
  /**
   * cardNo holds the "license" extra from result code 2 and pan holds the "inCardNo" extra from
   * result code 1. Both are passed to the presenter as given, including null when nothing is
   * chosen.
   */
  private String cardNo, pan;
  /**
   * Becomes false only after a load-more page comes back empty. It stays false until the next
   * successful refresh, which stops scroll-triggered requests in between.
   */
  private boolean enableLoadMore = true;//能否调用加载数据接口
  private RiskControlAdapter adapter;

  /**
   * Keeps the chosen start day in dashed yyyy-MM-dd form.
   */
  private String threeMonthStart;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_financial_manage_risk;
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    tvFmFinancialManageLabel3.setText("卡号及车牌号：");
    rlFmFinancialManageConsumptionOption.setVisibility(View.GONE);
    tv_fm_financial_manage_label_1.setText("开始时间：(只支持查询过往3个月内记录)");
    rvFmFinancialManageRiskList.setLayoutManager(
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    adapter = new RiskControlAdapter(null);
    rvFmFinancialManageRiskList.setAdapter(adapter);
    srFmFinancialManageRiskList.setOnRefreshListener(this);
    // Nested scrolling is off, so the list lays out at full height inside scrollView and never
    // scrolls by itself. For that reason the adapter's load-more callback is left empty and paging
    // is driven by the scroll listener below.
    rvFmFinancialManageRiskList.setNestedScrollingEnabled(false);
    adapter.setOnLoadMoreListener(() -> {
    }, rvFmFinancialManageRiskList);

    scrollView.setOnScrollChangeListener(
        (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
          // Fires only when scrollY exactly equals content height minus viewport height. For
          // example, 2000px of content in an 800px viewport triggers at scrollY 1200. The
          // arguments are in the same order as in the refresh call.
          if (enableLoadMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            mPresenter.getMoreData(cardNo, eTime, sTime, pan);
          }
        });
  }

  /**
   * Nothing loads on first display; the list stays empty until a query or a pull.
   */
  @Override
  protected void lazyLoadData() {

  }

  @Override
  protected RiskControlListPre createPresenter() {
    return new RiskControlListPre();
  }

  @Override
  public void onRefresh() {
    // On failed validation the spinner that the pull itself started is stopped here, because no
    // request will end it.
    if (checkDate()) {
      // Set before the request so that an empty first page shows empty_layout instead of a blank
      // list.
      adapter.setEmptyView(R.layout.empty_layout, rvFmFinancialManageRiskList);
      mPresenter.getRefreshData(cardNo, eTime, sTime, pan);
    } else {
      srFmFinancialManageRiskList.setRefreshing(false);
    }
  }

  @Override
  public void showRefreshView(Boolean refrsh) {
    // Posting queues the change on the view's message queue, so the callback can be made before
    // layout has settled.
    srFmFinancialManageRiskList.post(() -> srFmFinancialManageRiskList.setRefreshing(refrsh));
  }

  @Override
  public void getRefreshDataSuccess(ResponseBean responseBean) {
    Type type = new TypeToken<List<RiskControlListBean>>() {
    }.getType();
    // getData() is cast to String, so a response carrying any other type throws ClassCastException
    // here.
    List<RiskControlListBean> data = new Gson().fromJson((String) responseBean.getData(), type);
    enableLoadMore = true;
    adapter.setNewData(data);
    // If the first page does not fill the screen, the adapter's own load-more footer is switched
    // off.
    adapter.disableLoadMoreIfNotFullPage();
  }

  @Override
  public void getMoreDataSuccess(ResponseBean responseBean) {
    // Cleared first and set back only when the page has items, so an empty page leaves paging
    // stopped after loadMoreEnd.
    enableLoadMore = false;
    Type type = new TypeToken<List<RiskControlListBean>>() {
    }.getType();
    List<RiskControlListBean> data = new Gson().fromJson((String) responseBean.getData(), type);
    if (data.size() != 0) {
      adapter.addData(data);
      adapter.loadMoreComplete();
      enableLoadMore = true;
    } else {
      adapter.loadMoreEnd();
    }
  }

  @Override
  public void loginFail() {
    openFrag(LeaderLoginActivity.class);
  }

  //时间选择器
  @SuppressLint("SetTextI18n")
  private void pickTime(TextView text123, TextView text321, TextView text312, int timeType) {
    DatePickDialog dialog = new DatePickDialog(getActivity());
    //设置上下年分限制
    dialog.setYearLimt(5);
    //设置标题
    dialog.setTitle("选择时间");
    //设置类型
    dialog.setType(DateType.TYPE_YMD);
    //设置消息体的显示格式，日期格式
    dialog.setMessageFormat("yyyy-MM-dd");
    //设置时间改变的回调，这里没用，所以传null
    dialog.setOnChangeLisener(null);
    //设置点击确定按钮回调
    dialog.setOnSureLisener(date -> {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String format = simpleDateFormat.format(date);
      // "yyyy-MM-dd" without its dashes gives an 8-digit yyyyMMdd string that checkDate can parse
      // as a number.
      String replace = format.replace("-", "");
      String[] split = format.split("-");
      text123.setText(split[0] + "年");//年
      text321.setText(split[1] + "月");//月
      text312.setText(split[2] + "日");//日
      if (timeType == 1) {
        sTime = replace;
        threeMonthStart = simpleDateFormat.format(date);
      }
      if (timeType == 2) {
        eTime = replace;
      }
    });
    dialog.show();
  }

  @OnClick({R.id.btn_fm_financial_manage_clear, R.id.btn_fm_financial_manage_query,
      R.id.rl_fm_financial_manage_start_year_option, R.id.rl_fm_financial_manage_card_option,
      R.id.rl_fm_financial_manage_consumption_option,
      R.id.rl_fm_financial_manage_start_month_option, R.id.rl_fm_financial_manage_start_date_option,
      R.id.rl_fm_financial_manage_end_year_option, R.id.rl_fm_financial_manage_end_month_option,
      R.id.rl_fm_financial_manage_end_date_option,
      R.id.rl_fm_financial_manage_plate_number_option})
  public void onViewClicked(View view) {
    Intent intent = new Intent();
    // All three start rows open the same start picker, and all three end rows open the same end
    // picker, because a single dialog sets all three parts.
    switch (view.getId()) {
      case R.id.btn_fm_financial_manage_clear://清空
        // Empty strings make checkDate refuse a query until both days are picked again.
        sTime = "";
        eTime = "";
        cardNo = null;
        pan = null;
        tvFmFinancialManageCardOption.setText("车队卡");
        tvFmFinancialManagePlateNumberOption.setText("车牌号");
        tvFmFinancialManageStartYearOption.setText("年份");
        tvFmFinancialManageStartMonthOption.setText("月份");
        tvFmFinancialManageStartDateOption.setText("日期");
        tvFmFinancialManageEndYearOption.setText("年份");
        tvFmFinancialManageEndMonthOption.setText("月份");
        tvFmFinancialManageEndDateOption.setText("日期");
        // Empties the list immediately without contacting the presenter.
        adapter.setNewData(null);
        break;
      case R.id.btn_fm_financial_manage_query://搜索
        onRefresh();
        break;
      case R.id.rl_fm_financial_manage_start_year_option://开始年份
      case R.id.rl_fm_financial_manage_start_month_option://开始月份
      case R.id.rl_fm_financial_manage_start_date_option://开始天
        pickTime(tvFmFinancialManageStartYearOption, tvFmFinancialManageStartMonthOption,
            tvFmFinancialManageStartDateOption, 1);
        break;
      case R.id.rl_fm_financial_manage_end_year_option://结束年份
      case R.id.rl_fm_financial_manage_end_month_option://结束月份
      case R.id.rl_fm_financial_manage_end_date_option://结束天数
        pickTime(tvFmFinancialManageEndYearOption, tvFmFinancialManageEndMonthOption,
            tvFmFinancialManageEndDateOption, 2);
        break;
      case R.id.rl_fm_financial_manage_card_option:
        //卡号
        intent.setClass(getActivity(), CardListActivity.class);
        // Only data and resultCode are inspected on return, so CardListActivity must reply with
        // result code 1 for the card to be taken.
        startActivityForResult(intent, 1);
        break;
      case R.id.rl_fm_financial_manage_plate_number_option:
        //车牌号
        intent.setClass(getActivity(), VehicleListActivity.class);
        // VehicleListActivity must reply with result code 2, since onActivityResult dispatches on
        // resultCode.
        startActivityForResult(intent, 2);
        break;
    }
  }

  /**
   * Compares days as yyyyMMdd integers. Year digits come before month and day digits, so numeric
   * order matches calendar order; for example, month-day 0131 gives 131, which is below 0201 =
   * 201.
   */
  private boolean checkDate() {
    LogUtil.i("RiskFragment", sTime + "===========" + eTime);
    if (TextUtils.isEmpty(sTime) || TextUtils.isEmpty(eTime)) {
      showToast("请选择查询时间段");
      return false;
    }
    long start = Long.parseLong(sTime.replaceAll("-", ""));
    long end = Long.parseLong(eTime.replaceAll("-", ""));
    if (start > end) {
      showToast("开始时间不能大于结束时间");
      return false;
    }
    //获取当前日期前3个月的时间
    String innerToday3Month = GetDay.innerToday3Month();
    long threeMonth = Long.parseLong(innerToday3Month.replace("-", ""));
    String today = GetDay.getToday();
    long now = Long.parseLong(today.replace("-", ""));
    if (start >= threeMonth && end <= now) {
      return true;
    } else {
      showToastLong("请选择时间段为过往3个月之间的时间");
      return false;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null data Intent, as when the list screen is left without a choice, keeps the previous
    // selection and its label.
    if (data == null) {
      return;
    }
    // The "inCardNo" extra goes into pan and the card label; the label shows whatever the extra
    // holds, including null.
    if (resultCode == 1) {
      pan = data.getStringExtra("inCardNo");
      tvFmFinancialManageCardOption.setText(pan);
    }
    if (resultCode == 2) {
      cardNo = data.getStringExtra("license");
      tvFmFinancialManagePlateNumberOption.setText(cardNo);
    }
  }
}
