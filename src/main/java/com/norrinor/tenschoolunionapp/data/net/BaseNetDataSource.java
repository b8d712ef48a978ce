/*
 * Holds the Calls placed in mCallList so that cancelAll can cancel them together and then empty
 * the list; a second cancelAll with nothing added in between does nothing.
 */
package com.norrinor.tenschoolunionapp.data.net;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 网络数据源的基类：记录发出的请求，页面销毁时由controller全部取消
 */
public class BaseNetDataSource {

    protected List<Call<?>> mCallList = new ArrayList<>();

    public void cancelAll() {
        for (Call<?> call : mCallList) {
            call.cancel();
        }
        mCallList.clear();
    }
}
