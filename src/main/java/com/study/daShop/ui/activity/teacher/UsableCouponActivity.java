/*
 * Shows a paged list of usable coupons, lets the user tick some, and returns the choice to the
 * screen that opened it. A caller opens it through start, which packs the coupon id, the single or
 * multi mode, the earlier choice and the maximum count into the intent. initView reads these back,
 * builds the adapter and asks for page 1. Refresh and auto load more both go through
 * getUsableCouponList, and each page is merged into dataList in getUsableCouponListSuccess, where
 * earlier chosen coupons are ticked by id. The adapter reports every change of choice, and confirm
 * sends that choice back as the result.
 */
package com.study.daShop.ui.activity.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.study.daShop.R;
import com.study.daShop.adapter.UsableCouponAdapter;
import com.study.daShop.httpdata.model.CouponModel;
import com.study.daShop.httpdata.model.Pager;
import com.study.daShop.ui.DefActivity;
import com.study.daShop.view.EmptyView;
import com.study.daShop.view.TopTitleView;
import com.study.daShop.viewModel.UsableCouponViewModel;
import com.solvitor.commonlib.util.AppToastUtil;
import com.solvitor.commonlib.widget.pull.RefreshListenerAdapter;
import com.solvitor.commonlib.widget.pull.RefreshUtil;
import com.solvitor.commonlib.widget.pull.TwinklingRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UsableCouponActivity extends DefActivity {
    @BindView(R.id.title)
    TopTitleView title;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout pull;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    public static final String USABLE_COUPON_LIST = "usableCouponList";
    private static final String COUPON_ID = "couponId";
    private static final String USE_NUM = "useNum";
    private static final String IS_MULTI = "isMulti";
    private List<CouponModel> selectedUsableCouponList;
    private List<CouponModel> selectedNewUsableCouponList;
    private List<CouponModel> dataList;
    private int pageNo = 1, pageTotal;
    private boolean isRefresh;
    private UsableCouponAdapter adapter;
    private boolean isMulti;
    private long couponId;
    private int useNum;

    @Override
    public void initView() {
        // Defaults to multi select when the caller passes no flag; in single mode the title's
        // right text, which selects all, is hidden below.
        isMulti = getIntent().getBooleanExtra(IS_MULTI, true);
        // The earlier choice is used to tick matching rows in every page that arrives, so a
        // missing extra is replaced by an empty list rather than left null.
        selectedUsableCouponList = (List<CouponModel>) getIntent().getSerializableExtra(USABLE_COUPON_LIST);
        if (selectedUsableCouponList == null) {
            selectedUsableCouponList = new ArrayList<>();
        }
        couponId = getIntent().getLongExtra(COUPON_ID, -1);
        // Both values fall back to -1 when the extra is missing.
        useNum = getIntent().getIntExtra(USE_NUM, -1);
        // Holds the adapter's latest whole choice. It stays null until the adapter reports, so
        // confirm can tell whether the user changed anything.
        selectedNewUsableCouponList = null;
        RefreshUtil.init(pull);
        pull.setAutoLoadMore(true);
        pull.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Refresh always restarts at page 1, so the next result replaces the list instead
                // of adding to it.
                pageNo = 1;
                getUsableCouponList(pageNo);
                // The spinner is closed as soon as the request is sent; the rows change later,
                // when the page arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // Asks for another page only while pages remain; for example, with pageTotal 3 it
                // loads pages 2 and 3, and after that it only ends the load more animation.
                if (pageNo < pageTotal) {
                    pageNo++;
                    getUsableCouponList(pageNo);
                }
                refreshLayout.finishLoadmore();
            }
        });
        dataList = new ArrayList<>();
        adapter = new UsableCouponAdapter(dataList, isMulti, useNum);
        adapter.updateSelectedUsableCouponList(selectedUsableCouponList);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        if (isMulti) {
            title.getTopTitleRightText().setOnClickListener(view -> adapter.setSelectAll(true));
        } else {
            title.getTopTitleRightText().setVisibility(View.GONE);
        }
        adapter.setOnItemSelectListener(data -> selectedNewUsableCouponList = data);
        getUsableCouponList(1);
    }

    @OnClick(R.id.tvConfirm)
    public void confirm() {
        // The count limit is checked only once the adapter has reported a choice; an unchanged
        // earlier choice is returned without this check.
        if (selectedNewUsableCouponList != null && selectedNewUsableCouponList.size() > useNum) {
            AppToastUtil.toast("最多选择" + useNum + "张优惠券");
            return;
        }
        // The result reuses the intent this screen was started with, so its other extras go back
        // along with the list.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // If nothing was changed, the caller's original list is returned, so confirming without
        // changes keeps the earlier choice. Unticking every coupon returns an empty list.
        if (selectedNewUsableCouponList != null) {
            bundle.putSerializable(USABLE_COUPON_LIST, (Serializable) selectedNewUsableCouponList);
        } else {
            bundle.putSerializable(USABLE_COUPON_LIST, (Serializable) selectedUsableCouponList);
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getUsableCouponList(int pageNo) {
        // Page 1 always counts as a refresh, whatever the caller set, so the success handler knows
        // whether to clear dataList first.
        isRefresh = pageNo == 1;
        getViewModel().getUsableCouponList(pageNo, couponId);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_usable_coupon;
    }

    @Override
    public UsableCouponViewModel getViewModel() {
        return createViewModel(UsableCouponViewModel.class);
    }

    /**
     * Starts the screen for a result under requestCode; the cast fails at run time if the given
     * list type is not Serializable, and a null list arrives as an empty choice.
     */
    public static void start(Activity activity, int requestCode, long couponId, boolean isMulti, List<CouponModel> selectedUsableCouponList, int useNum) {
        Intent intent = new Intent(activity, UsableCouponActivity.class);
        intent.putExtra(IS_MULTI, isMulti);
        intent.putExtra(USABLE_COUPON_LIST, (Serializable) selectedUsableCouponList);
        intent.putExtra(COUPON_ID, couponId);
        intent.putExtra(USE_NUM, useNum);
        activity.startActivityForResult(intent, requestCode);
    }

    public void getUsableCouponListSuccess(Pager<CouponModel> data) {
        if (data != null) {
            // Stored so onLoadMore knows when the last page has been reached.
            pageTotal = data.getTotalPageNo();
            //若是新的查询则需要清空已存储数据
            if (isRefresh) {
                dataList.clear();
            }
            //标记之前已选中的优惠券
            List<CouponModel> list = data.getArray();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Each row whose id matches any earlier chosen coupon gets selected 1 before
                    // it is shown, so a choice survives paging and refresh; for example, earlier
                    // ids 5 and 9 and a page with 3, 5 and 9 tick the last two rows.
                    for (int j = 0; j < selectedUsableCouponList.size(); j++) {
                        if (list.get(i).getId() == selectedUsableCouponList.get(j).getId()) {
                            list.get(i).setSelected(1);
                        }
                    }
                }
                emptyView.setVisibility(View.GONE);
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page keeps the rows already loaded; only an empty first page
                // shows the empty view.
                if (isRefresh) {
                    setEmptyView();
                }
            }
        } else {
            // A null page shows the empty view but leaves dataList as it was.
            setEmptyView();
        }
    }

    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTitle("暂无可用优惠券");
        emptyView.setButton("", null);
    }
}
