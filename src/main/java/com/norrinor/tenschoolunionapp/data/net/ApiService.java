package com.norrinor.tenschoolunionapp.data.net;

/**
 * 服务器地址
 */
public interface ApiService {

    /**
     * 服务器的根地址。默认是本机的服务器，系统属性 tenschoolunion.server 可以改成其他地址。
     */
    String BASE_URL = System.getProperty("tenschoolunion.server", "http://localhost:18080/");

    /**
     * 检查更新：返回最新版本的信息（AppUpdateInfo）
     */
    String UPDATE_URL = BASE_URL + "setting/getLatestVersion";
}
