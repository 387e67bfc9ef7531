package com.solvitor.commonlib.base;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.solvitor.commonlib.http.resultBean.HttpResult;
import com.solvitor.commonlib.util.AppToastUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Logic behind one activity. The activity attaches itself when it first asks for its view model;
 * initObserver then runs once. Permission results reach it from the activity.
 */
public abstract class BaseViewModel<T extends FragmentActivity> implements EasyPermissions.PermissionCallbacks {
    protected T owner;
    protected Activity activity;
    private ProgressDialog loadingDialog;

    public void attach(T owner) {
        this.owner = owner;
        this.activity = owner;
        initObserver();
    }

    protected abstract void initObserver();

    /**
     * Shows the loading indicator while the result is loading and hides it once it has arrived.
     */
    protected void handleDefaultLoad(HttpResult<?> result) {
        if (result.isLoad()) {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog.show(activity, null, "加载中");
            }
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void toast(String msg) {
        AppToastUtil.toast(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
