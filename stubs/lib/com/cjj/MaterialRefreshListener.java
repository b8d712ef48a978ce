/*
 * Stand-in for MaterialRefreshLayout's listener (com.cjj, not served by any registry). Only
 * onRefresh must be written; the others do nothing unless overridden.
 */
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    public void onfinish() {
    }
}
