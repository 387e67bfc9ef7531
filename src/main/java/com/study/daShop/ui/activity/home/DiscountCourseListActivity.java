/*
 * Lists the courses of one discount activity, asking DiscountCourseListViewModel for each page
 * with the page number and the activity id from the launching intent.
 */
package com.study.daShop.ui.activity.home;

import com.study.daShop.httpdata.model.DiscountCourseModel;
import com.study.daShop.viewModel.DiscountCourseListViewModel;

public class DiscountCourseListActivity extends CourseListActivity<DiscountCourseModel> {

    @Override
    protected void getActivityCourseList(int pageNo) {
        // Without an "activityId" extra, -1 is sent as the activity id.
        getViewModel().getActivityCourseList(pageNo, getIntent().getIntExtra("activityId", -1));
    }

    @Override
    public DiscountCourseListViewModel getViewModel() {
        return createViewModel(DiscountCourseListViewModel.class);
    }
}
