/*
 * Holds one square announcement (title, body, publish time, image address and three int ids) and
 * makes it Parcelable so it can be passed between Android components. Setters return this for
 * chaining. writeToParcel writes four strings and then three ints, and the Parcel constructor must
 * read them back in that same order.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 广场公告列表
 */
public class SquareNewsInfo implements Parcelable{

    private String title;//公告标题
    private String content;//公告内容
    private String publishTime;//发布时间
    private String imageUrl;//图片地址
    private int noticeTypeID;//公告类别
    private int noticeID;//公告ID
    private int publishSchool;//发布学校

    public String getTitle() {
        return title;
    }

    public SquareNewsInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public SquareNewsInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public SquareNewsInfo setPublishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public SquareNewsInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public int getNoticeTypeID() {
        return noticeTypeID;
    }

    public SquareNewsInfo setNoticeTypeID(int noticeTypeID) {
        this.noticeTypeID = noticeTypeID;
        return this;
    }

    public int getNoticeID() {
        return noticeID;
    }

    public SquareNewsInfo setNoticeID(int noticeID) {
        this.noticeID = noticeID;
        return this;
    }

    public int getPublishSchool() {
        return publishSchool;
    }

    public SquareNewsInfo setPublishSchool(int publishSchool) {
        this.publishSchool = publishSchool;
        return this;
    }

    @Override
    public String toString() {
        return "SquareNewsInfo{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", noticeTypeID=" + noticeTypeID +
                ", noticeID=" + noticeID +
                ", publishSchool=" + publishSchool +
                '}';
    }

    /**
     * Leaves all strings null and all ints 0; fields are then filled through the chained setters.
     */
    public SquareNewsInfo() {}

    /**
     * 从Parcel中按写入顺序读取字段构造对象
     */
    public SquareNewsInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        publishTime = in.readString();
        imageUrl = in.readString();
        noticeTypeID = in.readInt();
        noticeID = in.readInt();
        publishSchool = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(publishTime);
        dest.writeString(imageUrl);
        dest.writeInt(noticeTypeID);
        dest.writeInt(noticeID);
        dest.writeInt(publishSchool);
    }


    /**
     * Must stay a public static final field named CREATOR for Android to rebuild this type from a
     * Parcel.
     */
    public static final Creator<SquareNewsInfo> CREATOR = new Creator<SquareNewsInfo>() {

        @Override
        public SquareNewsInfo createFromParcel(Parcel source) {
            return new SquareNewsInfo(source);
        }

        @Override
        public SquareNewsInfo[] newArray(int size) {
            return new SquareNewsInfo[size];
        }

    };

}
