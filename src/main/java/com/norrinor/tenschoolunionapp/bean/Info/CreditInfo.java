/*
 * Pairs a credit type label with a whole-number count, either passed to the constructor or set
 * later through chained setters.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class CreditInfo {

    /**
     * 学分类型
     */
    private String creditType;

    /**
     * 学分数
     */
    private int creditNum;

    public CreditInfo() {

    }

    /**
     * The arguments are in type-then-count order, for example new CreditInfo("minor", 20).
     */
    public CreditInfo(String creditType, int creditNum) {
        this.creditNum = creditNum;
        this.creditType = creditType;
    }

    public String getCreditType() {
        return creditType;
    }

    public CreditInfo setCreditType(String creditType) {
        this.creditType = creditType;
        return this;
    }

    public int getCreditNum() {
        return creditNum;
    }

    public CreditInfo setCreditNum(int creditNum) {
        this.creditNum = creditNum;
        return this;
    }
}
