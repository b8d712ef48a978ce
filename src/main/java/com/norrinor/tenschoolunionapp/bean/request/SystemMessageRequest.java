/*
 * Names the user whose system messages are wanted, plus the page and the count per page. Each
 * setter returns the same object.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class SystemMessageRequest {

    private int userID;                 //用户ID
    private int page;                   //第 page 页
    private int count;                  //每页 count 条

    public int getUserID() {
        return userID;
    }

    public SystemMessageRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public int getPage() {
        return page;
    }

    public SystemMessageRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getCount() {
        return count;
    }

    public SystemMessageRequest setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * All three ints start at 0 until their setters run.
     */
    public SystemMessageRequest() {

    }
}
