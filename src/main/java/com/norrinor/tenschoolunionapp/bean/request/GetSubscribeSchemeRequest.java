/*
 * Combines a user ID with page and count values for a paged lookup of subscribed schemes. All
 * default to 0, and the setters return this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class GetSubscribeSchemeRequest {
    private int userID;

    public int getUserID() {
        return userID;
    }

    public GetSubscribeSchemeRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public int getPage() {
        return page;
    }

    public GetSubscribeSchemeRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getCount() {
        return count;
    }

    public GetSubscribeSchemeRequest setCount(int count) {
        this.count = count;
        return this;
    }

    private int page;
    private int count;
    private int stuID;
}
