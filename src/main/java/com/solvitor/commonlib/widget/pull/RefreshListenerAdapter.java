package com.solvitor.commonlib.widget.pull;

/**
 * What a TwinklingRefreshLayout calls when it is pulled; both do nothing unless overridden.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
