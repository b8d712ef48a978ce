/*
 * Holds a device ID, shaped like the JSON sample on the field, for a version-code request. The
 * setter chains and the ID is 0 until it is set.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class VersionCodeRequest {
    /**
     *{
     "deviceID":1
     }
     */
    private int deviceID;

    public int getDeviceID() {
        return deviceID;
    }

    public VersionCodeRequest setDeviceID(int deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public VersionCodeRequest() {

    }
}
