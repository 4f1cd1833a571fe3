/*
 * Shows a full-screen city picker as a dialog fragment: a lettered, scrolling city list with a
 * header that holds the located city, up to three recently visited cities and six hot cities, plus
 * a side letter bar that jumps the list to a section. The Builder checks the caller's data and
 * copies it into the dialog's params object, and show() then attaches the dialog through the
 * FragmentManager stored there. bindView wires the header, decorations, adapter and letter bar,
 * loads recent records from RecentlyCityDao, and only then fills the header texts. A tap on a list
 * row, or on a header entry that has text, hands a City to the optional OnCitySelectedListener and
 * closes the dialog; list taps also store the choice as a "name-province" record.
 */
package com.seldetix.haoxingyun.ui.dialog.city_selected;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.pojo.RecentlyCityDao;
import com.seldetix.haoxingyun.ui.dialog.BaseDialogFragment;
import com.seldetix.haoxingyun.ui.dialog.DialogParams;
import com.seldetix.haoxingyun.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends BaseDialogFragment {
    /**
     * Recent records with the newest first, built by reversedList from tempList; each entry has
     * the form "name-province".
     */
    private List<String> recentlyCityList;
    /**
     * Records in the order the DAO returns them; a list tap appends its record here only when the
     * DAO has no such record yet.
     */
    private List<String> tempList;
    /**
     * Province parsed from the first recent record by setRecentlyVisitCity and sent with the city
     * name when the first recent slot is tapped; the second and third fields do the same for their
     * slots.
     */
    private String recentlyProvince1;
    private String recentlyProvince2;
    private String recentlyProvince3;

    private CityPickerDialogParams dialogParams;
    /**
     * Saved in onAttach and used by bindView for inflating, resources and the DAO, so bindView
     * depends on the fragment being attached first.
     */
    private Context context;
    private RecentlyCityDao recentlyCityDao;

    private TextView mLocationNameTv,
            recentlyVisitCityTv1,
            recentlyVisitCityTv2,
            recentlyVisitCityTv3,
            hotCityTv1,
            hotCityTv2,
            hotCityTv3,
            hotCityTv4,
            hotCityTv5,
            hotCityTv6;

    /**
     * Params live on the instance and are filled only by Builder.apply, so dialogs built without
     * the Builder have every list null, and bindView closes them.
     */
    public CityPickerDialog() {
        dialogParams = new CityPickerDialogParams();
    }

    /**
     * Lets the Builder reach the private params so apply can fill them before the dialog is shown.
     */
    private CityPickerDialogParams getDialogParams() {
        return this.dialogParams;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done right after the base dialog is created.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window exists by onStart; MATCH_PARENT in both directions makes the dialog fill
            // the screen, and the transparent background leaves only the layout's own background
            // visible.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void bindView(@NonNull View v) {
        // A picker the system rebuilt (after a rotation or a restore) has lost the Builder's data
        // and listener, so it closes instead.
        if (this.dialogParams.getCityListData() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The header is inflated without a parent because the adapter takes it as its header view,
        // so its child views are looked up here rather than in v.
        View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_city_picker_head, null);
        RecyclerView cityListRV = v.findViewById(R.id.rv_dialog_city_picker_city_list);
        TextView mCityNameTv = v.findViewById(R.id.tv_dialog_city_picker_city_name_hint);
        SideIndexBar mSideIndexBar = v.findViewById(R.id.csib_letter_list);
        ImageView backBtn = v.findViewById(R.id.iv_city_picker_back_btn);

        LinearLayout mLocationQueryFrameLayout = headerView.findViewById(R.id.ll_city_picker_location_name);
        mLocationNameTv = headerView.findViewById(R.id.tv_city_picker_location_name);
        recentlyVisitCityTv1 = headerView.findViewById(R.id.tv_city_picker_recently_visit_city_name_1);
        recentlyVisitCityTv2 = headerView.findViewById(R.id.tv_city_picker_recently_visit_city_name_2);
        recentlyVisitCityTv3 = headerView.findViewById(R.id.tv_city_picker_recently_visit_city_name_3);
        hotCityTv1 = headerView.findViewById(R.id.tv_city_picker_hot_city_name_1);
        hotCityTv2 = headerView.findViewById(R.id.tv_city_picker_hot_city_name_2);
        hotCityTv3 = headerView.findViewById(R.id.tv_city_picker_hot_city_name_3);
        hotCityTv4 = headerView.findViewById(R.id.tv_city_picker_hot_city_name_4);
        hotCityTv5 = headerView.findViewById(R.id.tv_city_picker_hot_city_name_5);
        hotCityTv6 = headerView.findViewById(R.id.tv_city_picker_hot_city_name_6);

        // One listener serves the location row and all nine header text views; it tells them apart
        // by view id.
        mLocationQueryFrameLayout.setOnClickListener(mOnCitySelectedListener);
        recentlyVisitCityTv1.setOnClickListener(mOnCitySelectedListener);
        recentlyVisitCityTv2.setOnClickListener(mOnCitySelectedListener);
        recentlyVisitCityTv3.setOnClickListener(mOnCitySelectedListener);
        hotCityTv1.setOnClickListener(mOnCitySelectedListener);
        hotCityTv2.setOnClickListener(mOnCitySelectedListener);
        hotCityTv3.setOnClickListener(mOnCitySelectedListener);
        hotCityTv4.setOnClickListener(mOnCitySelectedListener);
        hotCityTv5.setOnClickListener(mOnCitySelectedListener);
        hotCityTv6.setOnClickListener(mOnCitySelectedListener);

        // Must run after the header TextViews are found, since checkRecordsSize sets their
        // visibility, and before setRecentlyVisitCity, which reads the list this fills.
        initDao();
        backBtn.setOnClickListener(view -> dismiss());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,
                RecyclerView.VERTICAL,
                false);
        cityListRV.setLayoutManager(mLayoutManager);
        cityListRV.setHasFixedSize(true);
        int titleHeight = context.getResources().getDimensionPixelSize(R.dimen.sp_15);
        // The section decoration is built over the same city list the adapter shows and inserted
        // at index 0, ahead of the divider at index 1, so it is applied first.
        cityListRV.addItemDecoration(new SectionItemDecoration(getActivity(),
                this.dialogParams.getCityListData(),
                ContextCompat.getColor(context, R.color.white_2),
                titleHeight,
                ContextCompat.getColor(context, R.color.gary_2),
                dp2px(context, 32)), 0);
        cityListRV.addItemDecoration(new DividerItemDecoration(context,
                ContextCompat.getColor(context, R.color.gary_1)), 1);
        CityListAdapter mAdapter = new CityListAdapter(this.dialogParams.getCityListData());
        cityListRV.setAdapter(mAdapter);

        mAdapter.addHeaderView(headerView);
        mAdapter.setLayoutManager(mLayoutManager);
        mSideIndexBar.setData(this.dialogParams.getLetterListData());
        // An index of -1 hides the letter hint; any other index scrolls the list to that letter's
        // section and shows the letter in the hint view.
        mSideIndexBar.setOnIndexChangedListener((letter, handleIndex) -> {
            if (handleIndex != -1) {
                mAdapter.scrollToSection(letter);
                mCityNameTv.setVisibility(View.VISIBLE);
                mCityNameTv.setText(letter);
            } else {
                mCityNameTv.setVisibility(View.GONE);
            }
        });
        // The header texts are filled only now, when the views exist and recent records are
        // loaded; setLocationName can now also write into mLocationNameTv.
        setHotCity();
        setRecentlyVisitCity();
        this.setLocationName(dialogParams.getLocationName());

        // The tapped position indexes cityListData directly. With no listener nothing is reported
        // or recorded, but the dialog still closes. A city "A" in province "B" is stored as "A-B";
        // addRecords is called whether or not the record already existed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (dialogParams.onCitySelectedListener != null) {
                dialogParams.onCitySelectedListener.onCitySelected(this.dialogParams.cityListData.get(position));
                String recently = this.dialogParams.cityListData.get(position).getName() + "-"
                        + this.dialogParams.cityListData.get(position).getProvince();
                if (!this.recentlyCityDao.isHasRecord(recently)) {
                    this.tempList.add(recently);
                }
                this.recentlyCityDao.addRecords(recently);
            }
            dismiss();
        });
    }

    @Override
    public boolean isCancelable() {
        return this.dialogParams.isCancelable();
    }

    /**
     * Uses the FragmentManager that Builder.apply put into params, and returns the dialog so the
     * call can be chained after create().
     */
    public CityPickerDialog show() {
        show(this.dialogParams.getFragmentManager());
        return this;
    }

    /**
     * Kept for bindView, which shows it once the header view exists. A null name is ignored.
     */
    public void setLocationName(String mLocationName) {
        if (mLocationName != null) {
            this.dialogParams.setLocationName(mLocationName);
            if (this.mLocationNameTv != null) {
                this.mLocationNameTv.setText(mLocationName);
            }
        }
    }

    /**
     * Reads hot city entries 0 to 5 by position into the six slots; a null entry leaves that
     * slot's layout text unchanged. apply has already rejected a null array.
     */
    private void setHotCity() {
        String[] mHotCity = this.dialogParams.getHotCityData();
        if (this.hotCityTv1 != null && mHotCity[0] != null) {
            this.hotCityTv1.setText(mHotCity[0]);
        }
        if (this.hotCityTv2 != null && mHotCity[1] != null) {
            this.hotCityTv2.setText(mHotCity[1]);
        }
        if (this.hotCityTv3 != null && mHotCity[2] != null) {
            this.hotCityTv3.setText(mHotCity[2]);
        }
        if (this.hotCityTv4 != null && mHotCity[3] != null) {
            this.hotCityTv4.setText(mHotCity[3]);
        }
        if (this.hotCityTv5 != null && mHotCity[4] != null) {
            this.hotCityTv5.setText(mHotCity[4]);
        }
        if (this.hotCityTv6 != null && mHotCity[5] != null) {
            this.hotCityTv6.setText(mHotCity[5]);
        }
    }

    /**
     * Splits each record at "-" so "A-B" shows "A" and keeps "B" as the slot's province. Slots
     * follow recentlyCityList, so the newest record fills slot 1; missing or null records leave
     * their slot untouched.
     */
    private void setRecentlyVisitCity() {
        if (this.recentlyCityList == null) {
            return;
        }
        if (this.recentlyVisitCityTv1 != null && this.recentlyCityList.size() >= 1
                && this.recentlyCityList.get(0) != null) {
            String str[] = this.recentlyCityList.get(0).split("-");
            this.recentlyVisitCityTv1.setText(str[0]);
            this.recentlyProvince1 = str[1];
        }
        if (this.recentlyVisitCityTv2 != null && this.recentlyCityList.size() >= 2
                && this.recentlyCityList.get(1) != null) {
            String str[] = this.recentlyCityList.get(1).split("-");
            this.recentlyVisitCityTv2.setText(str[0]);
            this.recentlyProvince2 = str[1];
        }
        if (this.recentlyVisitCityTv3 != null && this.recentlyCityList.size() >= 3
                && this.recentlyCityList.get(2) != null) {
            String str[] = this.recentlyCityList.get(2).split("-");
            this.recentlyVisitCityTv3.setText(str[0]);
            this.recentlyProvince3 = str[1];
        }
    }

    /**
     * Starts from an empty City and fills name and province according to the clicked view. An
     * empty text returns early, with no callback and no dismissal; an id matched by no case
     * reports the empty City and still closes.
     */
    private View.OnClickListener mOnCitySelectedListener = view -> {
        City city = new City();
        switch (view.getId()) {
            // The located city takes its province from the preference "aMapProvince", defaulting
            // to an empty string.
            case R.id.ll_city_picker_location_name: {
                String locationName = mLocationNameTv.getText().toString();
                if (locationName.equals("")) {
                    return;
                }
                city.setName(locationName);
                city.setProvince((String) SPUtils.getSp("aMapProvince", ""));
                break;
            }
            // Recent slots pair the shown name with the province parsed in setRecentlyVisitCity.
            case R.id.tv_city_picker_recently_visit_city_name_1: {
                String cityName1 = recentlyVisitCityTv1.getText().toString();
                if (cityName1.equals("")) {
                    return;
                }
                city.setProvince(recentlyProvince1);
                city.setName(cityName1);
                break;
            }
            case R.id.tv_city_picker_recently_visit_city_name_2: {
                String cityName2 = recentlyVisitCityTv2.getText().toString();
                if (cityName2.equals("")) {
                    return;
                }
                city.setProvince(recentlyProvince2);
                city.setName(cityName2);
                break;
            }
            case R.id.tv_city_picker_recently_visit_city_name_3: {
                String cityName3 = recentlyVisitCityTv3.getText().toString();
                if (cityName3.equals("")) {
                    return;
                }
                city.setProvince(recentlyProvince3);
                city.setName(cityName3);
                break;
            }
            // Each hot slot pairs its shown name with a fixed province string written into the
            // case; the third slot uses a different one from the other five.
            case R.id.tv_city_picker_hot_city_name_1: {
                String cityName1 = hotCityTv1.getText().toString();
                if (cityName1.equals("")) {
                    return;
                }
                city.setName(cityName1);
                city.setProvince("广东省");
                break;
            }
            case R.id.tv_city_picker_hot_city_name_2: {
                String cityName2 = hotCityTv2.getText().toString();
                if (cityName2.equals("")) {
                    return;
                }
                city.setProvince("广东省");
                city.setName(cityName2);
                break;
            }
            case R.id.tv_city_picker_hot_city_name_3: {
                String cityName3 = hotCityTv3.getText().toString();
                if (cityName3.equals("")) {
                    return;
                }
                city.setProvince("湖南省");
                city.setName(cityName3);
                break;
            }
            case R.id.tv_city_picker_hot_city_name_4: {
                String cityName4 = hotCityTv4.getText().toString();
                if (cityName4.equals("")) {
                    return;
                }
                city.setProvince("广东省");
                city.setName(cityName4);
                break;
            }
            case R.id.tv_city_picker_hot_city_name_5: {
                String cityName5 = hotCityTv5.getText().toString();
                if (cityName5.equals("")) {
                    return;
                }
                city.setProvince("广东省");
                city.setName(cityName5);
                break;
            }
            case R.id.tv_city_picker_hot_city_name_6: {
                String cityName6 = hotCityTv6.getText().toString();
                if (cityName6.equals("")) {
                    return;
                }
                city.setProvince("广东省");
                city.setName(cityName6);
                break;
            }
        }
        if (dialogParams.onCitySelectedListener != null) {
            dialogParams.onCitySelectedListener.onCitySelected(city);
        }
        dismiss();
    };

    /**
     * Multiplies by screen density and adds 0.5 so the cast rounds to the nearest pixel: 32dp at
     * density 1.33 gives 42.56 + 0.5 = 43.06, which becomes 43.
     */
    private static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * A new DAO and fresh lists are made on each bind; the stored records are copied into
     * tempList, reversed into recentlyCityList, and the slot visibility is set from the count.
     */
    private void initDao() {
        this.recentlyCityDao = new RecentlyCityDao(context);
        this.recentlyCityList = new ArrayList<>();
        this.tempList = new ArrayList<>();
        this.tempList.addAll(this.recentlyCityDao.getRecordsList());
        reversedList();
        checkRecordsSize();
    }

    /**
     * Clears first so repeated calls do not duplicate; tempList [X, Y, Z] becomes [Z, Y, X],
     * putting the last stored record first.
     */
    private void reversedList() {
        this.recentlyCityList.clear();
        for (int i = this.tempList.size() - 1; i >= 0; i--) {
            this.recentlyCityList.add(this.tempList.get(i));
        }
    }

    /**
     * Shows as many recent slots as there are records, capped at three: 0 hides all, 1 shows the
     * first, 2 the first two, and 3 or more show all three.
     */
    private void checkRecordsSize() {
        switch (this.recentlyCityList.size()) {
            case 0: {
                this.recentlyVisitCityTv1.setVisibility(View.GONE);
                this.recentlyVisitCityTv2.setVisibility(View.GONE);
                this.recentlyVisitCityTv3.setVisibility(View.GONE);
                break;
            }
            case 1: {
                this.recentlyVisitCityTv1.setVisibility(View.VISIBLE);
                this.recentlyVisitCityTv2.setVisibility(View.GONE);
                this.recentlyVisitCityTv3.setVisibility(View.GONE);
                break;
            }
            case 2: {
                this.recentlyVisitCityTv1.setVisibility(View.VISIBLE);
                this.recentlyVisitCityTv2.setVisibility(View.VISIBLE);
                this.recentlyVisitCityTv3.setVisibility(View.GONE);
                break;
            }
            default:
                this.recentlyVisitCityTv1.setVisibility(View.VISIBLE);
                this.recentlyVisitCityTv2.setVisibility(View.VISIBLE);
                this.recentlyVisitCityTv3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One per dialog instance, filled by Builder.apply; the fragment manager and cancelable flag
     * it inherits from DialogParams are read by show() and isCancelable().
     */
    private class CityPickerDialogParams extends DialogParams {
        private List<City> cityListData;
        private OnCitySelectedListener onCitySelectedListener;
        /**
         * May stay null when the Builder got no location name; the dialog's setLocationName
         * ignores null.
         */
        private String LocationName;
        private String[] hotCityData;
        private String[] recentlyVisitCity;
        private List<String> letterListData;

        private List<String> getLetterListData() {
            return this.letterListData;
        }

        private void setLetterListData(List<String> letterListData) {
            this.letterListData = letterListData;
        }

        private List<City> getCityListData() {
            return this.cityListData;
        }

        private void setCityListData(List<City> cityListData) {
            this.cityListData = cityListData;
        }

        private String getLocationName() {
            return this.LocationName;
        }

        private void setLocationName(String mLocationName) {
            this.LocationName = mLocationName;
        }

        public OnCitySelectedListener getOnCitySelectedListener() {
            return this.onCitySelectedListener;
        }

        private void setOnCitySelectedListener(OnCitySelectedListener onCitySelectedListener) {
            this.onCitySelectedListener = onCitySelectedListener;
        }

        public String[] getHotCityData() {
            return hotCityData;
        }

        private void setHotCityData(String[] hotCityData) {
            this.hotCityData = hotCityData;
        }

        public String[] getRecentlyVisitCity() {
            return this.recentlyVisitCity;
        }

        private void setRecentlyVisitCity(String[] recentlyVisitCity) {
            this.recentlyVisitCity = recentlyVisitCity;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_city_picker;
    }

    /**
     * Collects the picker's data; create() makes a new dialog and fills it, while apply() can fill
     * a dialog that already exists.
     */
    public static class Builder {
        FragmentManager fragmentManager;
        private boolean cancelable;
        private List<City> CityListData;
        private List<String> letterListData;
        private OnCitySelectedListener onCitySelectedListener;
        private String[] hotCityData;
        private String[] recentlyVisitCity;
        private String locationName;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLetterListData(List<String> letterListData) {
            this.letterListData = letterListData;
            return this;
        }

        public Builder setOnCitySelectedListener(OnCitySelectedListener onCitySelectedListener) {
            this.onCitySelectedListener = onCitySelectedListener;
            return this;
        }

        public Builder setCityListData(List<City> cityListData) {
            this.CityListData = cityListData;
            return this;
        }

        public Builder setHotCityData(String[] hotCityData) {
            this.hotCityData = hotCityData;
            return this;
        }

        public Builder setRecentlyVisitCity(String[] recentlyVisitCity) {
            this.recentlyVisitCity = recentlyVisitCity;
            return this;
        }

        public Builder setLocationName(String locationName) {
            this.locationName = locationName;
            return this;
        }

        public CityPickerDialog create() {
            CityPickerDialog dialog = new CityPickerDialog();
            apply(dialog);
            return dialog;
        }

        /**
         * Sets the fragment manager first, then checks the letter list, city list, hot cities and
         * recent cities in that order, throwing at the first null, so a failed call has written
         * only the fragment manager. The location name and listener may be null.
         */
        public void apply(CityPickerDialog dialog) throws RuntimeException {
            CityPickerDialogParams params = dialog.getDialogParams();
            params.setFragmentManager(fragmentManager);
            if (this.letterListData == null) {
                throw new RuntimeException("字母列表不能为空");
            }
            if (this.CityListData == null) {
                throw new RuntimeException("城市列表不能为空");
            }
            if (this.hotCityData == null) {
                throw new RuntimeException("热门城市列表不能为空");
            }
            if (this.recentlyVisitCity == null) {
                throw new RuntimeException("最近访问城市列表不能为空");
            }
            params.setLetterListData(this.letterListData);
            params.setCityListData(this.CityListData);
            params.setHotCityData(this.hotCityData);
            params.setRecentlyVisitCity(this.recentlyVisitCity);
            params.setCancelable(this.cancelable);
            params.setLocationName(this.locationName);
            params.setOnCitySelectedListener(this.onCitySelectedListener);
        }
    }

    /**
     * Receives the chosen City: the list's own object for a row tap, or a new City built from the
     * header text for a header tap.
     */
    public interface OnCitySelectedListener {
        void onCitySelected(City city);
    }
}
