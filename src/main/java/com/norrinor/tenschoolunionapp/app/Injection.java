/*
 * Static factory methods that hand out the network data sources used by the rest of the app. Each
 * call builds a fresh instance with its no-argument constructor, so nothing is cached or shared
 * between callers.
 */
package com.norrinor.tenschoolunionapp.app;

import com.norrinor.tenschoolunionapp.data.net.datasource.ClassNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.datasource.NoticeNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.datasource.SchemeNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.datasource.SettingNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;

public class Injection {
    /**
     * Returns a new object on every call; callers that need shared state must keep their own
     * reference.
     */
    public static UserNetDataSource provideUserNetSource() {
        return new UserNetDataSource();
    }

    public static SchemeNetDataSource provideSchemeNetSource() {
        return new SchemeNetDataSource();
    }

    public static NoticeNetDataSource provideNoticeNetSource() {
        return new NoticeNetDataSource();
    }

    public static SettingNetDataSource provideSettingNetSource() {
        return new SettingNetDataSource();
    }

    public static ClassNetDataSource provideClassNetSource() {
        return new ClassNetDataSource();
    }
}
