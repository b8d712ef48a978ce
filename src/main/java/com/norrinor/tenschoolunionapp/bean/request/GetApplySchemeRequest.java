/*
 * Combines a user ID with page and count values for a paged lookup of applied schemes. All three
 * are ints that default to 0, and each setter returns this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class GetApplySchemeRequest {
    private int userID;

    public int getUserID() {
        return userID;
    }

    public GetApplySchemeRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public int getPage() {
        return page;
    }

    public GetApplySchemeRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getCount() {
        return count;
    }

    public GetApplySchemeRequest setCount(int count) {
        this.count = count;
        return this;
    }

    private int page;
    private int count;
}
