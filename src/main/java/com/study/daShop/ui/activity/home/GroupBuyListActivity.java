/*
 * Lists group-buy courses, asking GroupBuyListViewModel for each page with the page number and the
 * group size from the launching intent.
 */
package com.study.daShop.ui.activity.home;

import com.study.daShop.httpdata.model.SearchCourseModel;
import com.study.daShop.viewModel.GroupBuyListViewModel;

public class GroupBuyListActivity extends CourseListActivity<SearchCourseModel> {

    @Override
    protected void getActivityCourseList(int pageNo) {
        // Without a "groupNum" extra, -1 is sent as the group size.
        getViewModel().getActivityCourseList(pageNo, getIntent().getIntExtra("groupNum", -1));
    }

    @Override
    public GroupBuyListViewModel getViewModel() {
        return createViewModel(GroupBuyListViewModel.class);
    }
}
