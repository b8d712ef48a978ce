/*
 * Holds the one training-scheme ID needed to fetch a scheme's content, with a chaining setter and
 * a toString for output.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//培养方案内容获取请求参数实体
public class SchemeDetailRequest {

    private int trainSchemeID;          //培养方案id


    public int getTrainSchemeID() {
        return trainSchemeID;
    }

    public SchemeDetailRequest setTrainSchemeID(int trainSchemeID) {
        this.trainSchemeID = trainSchemeID;
        return this;
    }

    public SchemeDetailRequest() {
    }

    /**
     * Prints the ID as a bare number, which is 0 when it was never set.
     */
    @Override
    public String toString() {
        return "SchemeDetailRequest{" +
                "trainSchemeID=" + trainSchemeID +
                '}';
    }
}
