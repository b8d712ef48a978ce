/*
 * Holds a school ID, a page, a count, optional title text and a publisher ID for fetching a news
 * list. The two constructors with arguments cover the usual cases, and the chaining setters fill
 * in the rest. publisherID can only be set through its setter, because no constructor takes it.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//获取新闻列表实体
public class SquareNewsRequest {
    private int schoolID;           //当前登录用户所在学校ID
    private int page;               //页码,第page页
    private int count;              //每页count条数据
    private String title;           //搜索内容
    private int publisherID;        //讲座发布人

    public int getPublisherID() {
        return publisherID;
    }

    public SquareNewsRequest setPublisherID(int publisherID) {
        this.publisherID = publisherID;
        return this;
    }

    public SquareNewsRequest() {

    }

    /**
     * Leaves title null and publisherID at 0. Use the four-argument form or setTitle to add search
     * text.
     */
    public SquareNewsRequest(int schoolID, int page, int count) {
        this.schoolID = schoolID;
        this.page = page;
        this.count = count;
    }

    /**
     * Works like the three-argument form but also takes the search title. publisherID still stays
     * 0 unless setPublisherID is called afterwards.
     */
    public SquareNewsRequest(int schoolID, int page, int count, String title) {
        this.schoolID = schoolID;
        this.page = page;
        this.count = count;
        this.title = title;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public SquareNewsRequest setSchoolID(int schoolID) {
        this.schoolID = schoolID;
        return this;
    }

    public int getPage() {
        return page;
    }

    public SquareNewsRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getCount() {
        return count;
    }

    public SquareNewsRequest setCount(int count) {
        this.count = count;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SquareNewsRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Prints every field by name. title is quoted, so an unset title shows as 'null'.
     */
    @Override
    public String toString() {
        return "SquareNewsRequest{" +
                "schoolID=" + schoolID +
                ", page=" + page +
                ", count=" + count +
                ", title='" + title + '\'' +
                ", publisherID='" + publisherID + '\'' +
                '}';
    }
}
