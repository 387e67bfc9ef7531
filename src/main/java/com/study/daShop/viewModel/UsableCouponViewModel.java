/*
 * Fetches usable coupons for a coupon id, one page per request. Each request runs inside
 * HttpService.executeHttp and sends a loading state, then the call's result, through
 * usableCouponListModel. The observer registered in initObserver passes every state to
 * handleDefaultLoad. Only a successful Pager reaches UsableCouponActivity.
 */
package com.study.daShop.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.study.daShop.httpdata.HttpService;
import com.study.daShop.httpdata.model.CouponModel;
import com.study.daShop.httpdata.model.Pager;
import com.study.daShop.ui.activity.teacher.UsableCouponActivity;
import com.solvitor.commonlib.base.BaseViewModel;
import com.solvitor.commonlib.http.HttpUtil;
import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.http.resultBean.Model;

import retrofit2.Call;

public class UsableCouponViewModel extends BaseViewModel<UsableCouponActivity> {
    private MutableLiveData<HttpResult<Pager<CouponModel>>> usableCouponListModel = new MutableLiveData<>();

    @Override
    protected void initObserver() {
        usableCouponListModel.observe(owner, data -> {
            handleDefaultLoad(data);
            if (data.isSuccess()) {
                // The activity gets one Pager per successful call, not a list built up across
                // pages.
                owner.getUsableCouponListSuccess(data.getData());
            }
        });
    }

    public void getUsableCouponList(int pageNo, long couponId) {
        HttpService.executeHttp(() -> {
            HttpUtil.sendLoad(usableCouponListModel);
            // pageNo and couponId are passed to the service unchanged.
            Call<Model<Pager<CouponModel>>> call = HttpService.getRetrofitService().getUsableCouponList(pageNo, couponId);
            HttpUtil.sendResult(usableCouponListModel, call);
        });
    }
}
