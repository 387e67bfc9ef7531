/*
 * Ties each screen to its view model. createViewModel builds the model through its no-argument
 * constructor, attaches it to this activity and caches it. Permission results are forwarded to
 * that model.
 */
package com.study.daShop.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.solvitor.commonlib.base.BaseViewModel;

/**
 * Base of the app's screens: sets getLayout(), binds the views, then runs initView(). Each screen
 * has one view model, made when it is first asked for.
 */
public abstract class DefActivity extends FragmentActivity {
    private BaseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binds after setContentView, so the views exist, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract BaseViewModel getViewModel();

    @SuppressWarnings("unchecked")
    protected <V extends BaseViewModel> V createViewModel(Class<V> cls) {
        // Only the first call builds a model; later calls return the cached one, whatever class
        // they pass.
        if (viewModel == null) {
            try {
                viewModel = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // attach runs the model's initObserver, so the first createViewModel call also sets up
            // its observers.
            viewModel.attach(this);
        }
        return (V) viewModel;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getViewModel must return a model here, which then passes the result on to
        // EasyPermissions.
        getViewModel().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
