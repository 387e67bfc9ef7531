/*
 * Pull callbacks with empty defaults, so a listener overrides only the ones it needs.
 */
package com.solvitor.commonlib.widget.pull;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
