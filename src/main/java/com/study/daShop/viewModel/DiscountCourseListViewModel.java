/*
 * Fetches one page of discount courses for an activity id, filtered by the user's saved city, and
 * hands the page to DiscountCourseListActivity. getActivityCourseList posts a loading state and
 * then the call's result into one LiveData. The observer set up in initObserver passes every state
 * to handleDefaultLoad and forwards only successful data to the screen.
 */
package com.study.daShop.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.study.daShop.httpdata.AppUserUtil;
import com.study.daShop.httpdata.HttpService;
import com.study.daShop.httpdata.model.AreaLocationModel;
import com.study.daShop.httpdata.model.DiscountCourseModel;
import com.study.daShop.httpdata.model.Pager;
import com.study.daShop.ui.activity.home.DiscountCourseListActivity;
import com.solvitor.commonlib.base.BaseViewModel;
import com.solvitor.commonlib.http.HttpUtil;
import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.http.resultBean.Model;

import retrofit2.Call;

public class DiscountCourseListViewModel extends BaseViewModel<DiscountCourseListActivity> {
    private MutableLiveData<HttpResult<Pager<DiscountCourseModel>>> getActivityCourseModel = new MutableLiveData<>();

    @Override
    protected void initObserver() {
        // Observing with owner ties the subscription to the screen's lifecycle, so results that
        // arrive after it is destroyed are not delivered.
        getActivityCourseModel.observe(owner, data -> {
            handleDefaultLoad(data);
            if (data.isSuccess()) {
                owner.getActivityCourseSuccess(data.getData());
            }
        });
    }

    public void getActivityCourseList(int pageNo,int activityId) {
        HttpService.executeHttp(() -> {
            HttpUtil.sendLoad(getActivityCourseModel);
            AreaLocationModel areaLocationModel= AppUserUtil.getInstance().getCityData();
            // With no saved city, the request still goes out with a null city code instead of
            // stopping.
            String cityCode =areaLocationModel!=null? areaLocationModel.getId():null;
            Call<Model<Pager<DiscountCourseModel>>> call = HttpService.getRetrofitService().getActivityDiscountCourse(pageNo,activityId,null,cityCode);
            HttpUtil.sendResult(getActivityCourseModel, call);
        });
    }
}
