/*
 * Lets the user choose a city from the rows held by SelectCityViewModel. A row tap stores the row
 * in checkedCity and asks the view model whether that region is open. The answer comes back
 * through checkRegionOpenSuccess, which builds the saved city from checkedCity, so a tap always
 * comes before its answer. Tapping the location text asks the view model to locate the device, and
 * showLocationName writes a city name into that same text.
 */
package com.study.daShop.ui.activity.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.study.daShop.R;
import com.study.daShop.adapter.data.SelectCityModel;
import com.study.daShop.dialog.LimitAreaDialog;
import com.study.daShop.httpdata.AppUserUtil;
import com.study.daShop.httpdata.model.AreaLocationModel;
import com.study.daShop.httpdata.model.CheckRegionOpenModel;
import com.study.daShop.ui.DefActivity;
import com.study.daShop.viewModel.SelectCityViewModel;
import com.solvitor.commonlib.base.BaseAdapter;
import com.solvitor.commonlib.base.BaseHolder;

/**
 * The cities of assets/city.csv and the located one. A tapped city that is open becomes the user's
 * city and the screen closes with RESULT_OK; one that is not open shows LimitAreaDialog.
 */
public class SelectCityActivity extends DefActivity {
    private TextView tvLocation;
    /**
     * Set on each row tap and read by checkRegionOpenSuccess; it stays null until a row has been
     * tapped.
     */
    private SelectCityModel checkedCity;

    @Override
    public int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView() {
        tvLocation = findViewById(R.id.tvLocation);
        // The tap only starts locating; this class shows a name only when showLocationName is
        // called.
        tvLocation.setOnClickListener(view -> getViewModel().startLocation());
        RecyclerView rvCity = findViewById(R.id.rvCity);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the view model's datas list directly, so the rows come from
        // whatever that list holds.
        rvCity.setAdapter(new BaseAdapter<SelectCityModel>(getViewModel().datas) {
            @Override
            protected void convert(BaseHolder holder, SelectCityModel item) {
                ((TextView) holder.getView(android.R.id.text1)).setText(item.getName());
                // The city is recorded before the check is sent, so it is already in place when
                // the answer arrives.
                holder.itemView.setOnClickListener(view -> {
                    checkedCity = item;
                    getViewModel().checkRegionOpen(item.getCode());
                });
            }

            @Override
            public int getLayoutRes(int viewType) {
                return android.R.layout.simple_list_item_1;
            }
        });
    }

    public void showLocationName(String city) {
        tvLocation.setText(city);
    }

    /**
     * Open means the tapped row's code and name are stored through AppUserUtil before RESULT_OK is
     * set and the screen finishes. Not open means the answer model goes to LimitAreaDialog and the
     * screen stays, so another row can be tried.
     */
    public void checkRegionOpenSuccess(CheckRegionOpenModel model) {
        if (model.isOpen()) {
            AppUserUtil.getInstance().setCityData(new AreaLocationModel(checkedCity.getCode(), checkedCity.getName()));
            setResult(RESULT_OK);
            finish();
        } else {
            LimitAreaDialog dialog = new LimitAreaDialog();
            dialog.setModel(model);
            dialog.show(getSupportFragmentManager(), "LimitAreaDialog");
        }
    }

    @Override
    public SelectCityViewModel getViewModel() {
        return createViewModel(SelectCityViewModel.class);
    }
}
