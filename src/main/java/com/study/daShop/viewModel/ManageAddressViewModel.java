/*
 * Loads the address list for ManageAddressActivity. getAddressList runs inside
 * HttpService.executeHttp and sends a loading state, then the call's result, through
 * addressListModel. The observer registered in initObserver passes every state to
 * handleDefaultLoad. Only a successful result's list is handed to the activity.
 */
package com.study.daShop.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.study.daShop.httpdata.HttpService;
import com.study.daShop.httpdata.model.AddressModel;
import com.study.daShop.ui.activity.mine.ManageAddressActivity;
import com.solvitor.commonlib.base.BaseViewModel;
import com.solvitor.commonlib.http.HttpUtil;
import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.http.resultBean.Model;

import java.util.List;

import retrofit2.Call;

public class ManageAddressViewModel extends BaseViewModel<ManageAddressActivity> {
    private MutableLiveData<HttpResult<List<AddressModel>>> addressListModel = new MutableLiveData<>();

    @Override
    protected void initObserver() {
        addressListModel.observe(owner, data -> {
            handleDefaultLoad(data);
            // Failures reach only handleDefaultLoad; the activity's rows stay as they were.
            if (data.isSuccess()) {
                owner.getAddressListSuccess(data.getData());
            }
        });
    }

    public void getAddressList() {
        HttpService.executeHttp(() -> {
            // The loading state is sent before the call is made, and the result follows on the
            // same LiveData.
            HttpUtil.sendLoad(addressListModel);
            Call<Model<List<AddressModel>>> call = HttpService.getRetrofitService().getAddressList();
            HttpUtil.sendResult(addressListModel, call);
        });
    }
}
