/*
 * Holds two message counters; the setters return void, so calls cannot be chained.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class MessageCountInfo {

    private int sysMsgCount;

    /**
     * Kept separate from sysMsgCount; no total is computed here.
     */
    private int notMsgCount;

    public int getSysMsgCount() {
        return sysMsgCount;
    }

    public void setSysMsgCount(int sysMsgCount) {
        this.sysMsgCount = sysMsgCount;
    }

    public int getNotMsgCount() {
        return notMsgCount;
    }

    public void setNotMsgCount(int notMsgCount) {
        this.notMsgCount = notMsgCount;
    }
}
