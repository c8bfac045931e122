/*
 * Callbacks for a pull-down refresh and for loading more content.
 */
package com.velrovan.screen.powerrefresh;

public interface OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
