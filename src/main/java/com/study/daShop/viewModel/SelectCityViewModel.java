/*
 * Backs SelectCityActivity with a city list read from the app assets, with device location, and
 * with a server check of whether a city is open. initObserver must run first: it fills the two
 * city lists, creates the location helper that passes the city name to the screen, and observes
 * the region check result. startLocation starts locating at once when the location permissions are
 * held and otherwise asks for them. Once they are granted, EasyPermissions calls toGetPermission
 * again, and that call starts locating.
 */
package com.study.daShop.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.study.daShop.adapter.data.SelectCityModel;
import com.study.daShop.httpdata.HttpService;
import com.study.daShop.httpdata.model.CheckRegionOpenModel;
import com.study.daShop.ui.activity.home.SelectCityActivity;
import com.study.daShop.util.LocationUtil;
import com.solvitor.commonlib.LogUtil;
import com.solvitor.commonlib.base.BaseViewModel;
import com.solvitor.commonlib.http.HttpUtil;
import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.http.resultBean.Model;
import com.solvitor.commonlib.util.AppToastUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class SelectCityViewModel extends BaseViewModel<SelectCityActivity> {
    /**
     * Both lists get equal but separate entries, one per line of city.csv, so removing items from
     * datas leaves allDatas as it was read.
     */
    public List<SelectCityModel> allDatas = new ArrayList<>();
    public List<SelectCityModel> datas = new ArrayList<>();
    private LocationUtil locationUtil;
    private static final int SELECT_PERMISSION = 0x110;
    private MutableLiveData<HttpResult<CheckRegionOpenModel>> checkRegionOpenData = new MutableLiveData<>();

    @Override
    protected void initObserver() {
        getFromAssets("city.csv");
        locationUtil = new LocationUtil();
        locationUtil.init();
        locationUtil.setLocationListener(new LocationUtil.GetLocationListener() {
            @Override
            public void getCityName(String city) {
                owner.showLocationName(city);
            }
        });
        checkRegionOpenData.observe(owner, new Observer<HttpResult<CheckRegionOpenModel>>() {
            @Override
            public void onChanged(HttpResult<CheckRegionOpenModel> data) {
                // Each state, loading or final, goes to handleDefaultLoad, and only a success
                // reaches the screen.
                handleDefaultLoad(data);
                if (data.isSuccess()) {
                    owner.checkRegionOpenSuccess(data.getData());
                }
            }
        });
    }

    /**
     * 检测城市是否开放
     */
    public void checkRegionOpen(String cityId) {
        HttpService.executeHttp(() -> {
            HttpUtil.sendLoad(checkRegionOpenData);
            Call<Model<CheckRegionOpenModel>> call = HttpService.getRetrofitService().checkRegionOpen(cityId);
            HttpUtil.sendResult(checkRegionOpenData, call);
        });
    }

    //从Assets中读取城市列表
    public void getFromAssets(String fileName) {
        try {
            // The file is decoded as UTF-8 and read line by line; each whole line becomes one
            // entry and is not split at commas here.
            InputStreamReader inputReader = new InputStreamReader(owner.getResources().getAssets().open(fileName), "utf-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            int position = 1;
            while ((line = bufReader.readLine()) != null) {
                datas.add(new SelectCityModel(line, position));
                // position is raised only after this second add, so both lists give a line the
                // same number: the first line is 1 in both, the second is 2, and so on.
                allDatas.add(new SelectCityModel(line, position++));
                LogUtil.v("读取：" + line);
            }
            inputReader.close();
            bufReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLocation() {
        // Needs initObserver to have created locationUtil first.
        if (hasPermission()) {
            locationUtil.start();
        } else {
            toGetPermission();
        }
    }

    public boolean hasPermission() {
        return EasyPermissions.hasPermissions(activity, LocationUtil.requestPermissons);
    }

    /**
     * EasyPermissions calls this method again once SELECT_PERMISSION is granted, so on that second
     * run the check inside starts locating.
     */
    @AfterPermissionGranted(SELECT_PERMISSION)
    public void toGetPermission() {
        if (EasyPermissions.hasPermissions(activity, LocationUtil.requestPermissons)) {
            locationUtil.start();
        } else {
            EasyPermissions.requestPermissions(activity, "请开启权限", SELECT_PERMISSION, LocationUtil.requestPermissons);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Denials for other request codes get only the base handling; a denial of the location
        // request also shows a toast.
        if (requestCode == SELECT_PERMISSION) {
            AppToastUtil.toast("获取权限失败");
        }
    }
}
