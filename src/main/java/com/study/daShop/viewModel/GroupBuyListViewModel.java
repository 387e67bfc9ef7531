/*
 * Loads one page of courses for GroupBuyListActivity through getActivityCourseList, passing a
 * groupNum and the saved city code. The request posts a loading state and then the result into one
 * LiveData. The observer from initObserver runs handleDefaultLoad on each state and forwards only
 * successful pages to the screen.
 */
package com.study.daShop.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.study.daShop.httpdata.AppUserUtil;
import com.study.daShop.httpdata.HttpService;
import com.study.daShop.httpdata.model.AreaLocationModel;
import com.study.daShop.httpdata.model.Pager;
import com.study.daShop.httpdata.model.SearchCourseModel;
import com.study.daShop.ui.activity.home.GroupBuyListActivity;
import com.solvitor.commonlib.base.BaseViewModel;
import com.solvitor.commonlib.http.HttpUtil;
import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.http.resultBean.Model;

import retrofit2.Call;

public class GroupBuyListViewModel extends BaseViewModel<GroupBuyListActivity> {
    private MutableLiveData<HttpResult<Pager<SearchCourseModel>>> getActivityCourseModel = new MutableLiveData<>();

    @Override
    protected void initObserver() {
        // The observer is bound to the screen's lifecycle, so it receives nothing once the screen
        // is destroyed.
        getActivityCourseModel.observe(owner, data -> {
            handleDefaultLoad(data);
            if (data.isSuccess()) {
                owner.getActivityCourseSuccess(data.getData());
            }
        });
    }

    public void getActivityCourseList(int pageNo,int groupNum) {
        HttpService.executeHttp(() -> {
            HttpUtil.sendLoad(getActivityCourseModel);
            AreaLocationModel areaLocationModel= AppUserUtil.getInstance().getCityData();
            // A missing saved city sends a null city code rather than stopping the request.
            String cityCode =areaLocationModel!=null? areaLocationModel.getId():null;
            // Unlike the discount course request, this call takes only pageNo, groupNum and the
            // city code.
            Call<Model<Pager<SearchCourseModel>>> call = HttpService.getRetrofitService().getActivityCourseList(pageNo,groupNum,cityCode);
            HttpUtil.sendResult(getActivityCourseModel, call);
        });
    }
}
