/*
 * Shows rows from one shared list. initView wires the pull layout and the adapter, then asks for
 * page 1. Each request goes through the subclass's getActivityCourseList, and the answer comes
 * back to getActivityCourseSuccess, which stores the total page count and fills the list. pageNo
 * is set before each request, so the success handler can use it to tell a first page from a later
 * one.
 */
package com.study.daShop.ui.activity.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.study.daShop.R;
import com.study.daShop.httpdata.model.Pager;
import com.study.daShop.httpdata.model.SearchCourseModel;
import com.study.daShop.ui.DefActivity;
import com.solvitor.commonlib.base.BaseAdapter;
import com.solvitor.commonlib.base.BaseHolder;
import com.solvitor.commonlib.widget.pull.RefreshListenerAdapter;
import com.solvitor.commonlib.widget.pull.RefreshUtil;
import com.solvitor.commonlib.widget.pull.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of courses: page 1 on open and on refresh, the next page on load more while pages
 * remain.
 */
public abstract class CourseListActivity<M extends SearchCourseModel> extends DefActivity {
    private final List<M> dataList = new ArrayList<>();
    private RecyclerView rvContent;
    /**
     * pageNo is the last page asked for. pageTotal stays 0 until the first answer, so load more
     * does nothing before then.
     */
    private int pageNo = 1, pageTotal;

    /**
     * Asks the view model for a page; its answer comes to getActivityCourseSuccess.
     */
    protected abstract void getActivityCourseList(int pageNo);

    @Override
    public int getLayout() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initView() {
        TwinklingRefreshLayout pull = findViewById(R.id.refreshLayout);
        rvContent = findViewById(R.id.rvContent);
        RefreshUtil.init(pull);
        pull.setAutoLoadMore(true);
        pull.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNo = 1;
                getActivityCourseList(pageNo);
                // The indicator is hidden right after the request is made, not when its answer
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // At page 2 of 3, load more asks for page 3; at page 3 of 3 nothing is asked for
                // and only the indicator is hidden.
                if (pageNo < pageTotal) {
                    pageNo++;
                    getActivityCourseList(pageNo);
                }
                refreshLayout.finishLoadmore();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps dataList itself, so changes to the list show after
        // notifyDataSetChanged.
        rvContent.setAdapter(new BaseAdapter<M>(dataList) {
            @Override
            protected void convert(BaseHolder holder, M item) {
                ((TextView) holder.getView(R.id.tvCourseName)).setText(item.getCourseName());
                ((TextView) holder.getView(R.id.tvCoursePrice)).setText(String.format("￥%s", item.getPrice()));
            }

            @Override
            public int getLayoutRes(int viewType) {
                return R.layout.item_course;
            }
        });
        // Asked for last, after the adapter exists, because the answer refreshes rvContent's
        // adapter.
        getActivityCourseList(pageNo);
    }

    /**
     * Page 1 replaces the rows; a later page is added to them.
     */
    public void getActivityCourseSuccess(Pager<M> data) {
        pageTotal = data.getTotalPageNo();
        // Checks pageNo as it stands now, so each answer has to be for the page last asked for.
        if (pageNo == 1) {
            dataList.clear();
        }
        if (data.getArray() != null) {
            dataList.addAll(data.getArray());
        }
        rvContent.getAdapter().notifyDataSetChanged();
    }
}
