/*
 * Records how far a student's payment has progressed, together with the union student number and
 * class name. Setters return this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class ApplyStatusInfo {

    /**
     * 未缴费
     */
    public static final int NOT_PAY = 0;

    /**
     * 已缴纳第一阶段的费用
     */
    public static final int PAY_STAGE_1 = 1;

    /**
     * 已完全缴纳费用
     */
    public static final int PAY_STAGE_2 = 2;

    private String schUnionStuNo;

    private String claName;

    /**
     * Meant to hold NOT_PAY, PAY_STAGE_1 or PAY_STAGE_2; the setter accepts any int, and the
     * default is 0, the same as NOT_PAY.
     */
    private int stage;

    public int getStage() {
        return stage;
    }

    public ApplyStatusInfo setStage(int stage) {
        this.stage = stage;
        return this;
    }

    public String getClaName() {
        return claName;
    }

    public ApplyStatusInfo setClaName(String claName) {
        this.claName = claName;
        return this;
    }

    public String getSchUnionStuNo() {
        return schUnionStuNo;
    }

    public ApplyStatusInfo setSchUnionStuNo(String schUnionStuNo) {
        this.schUnionStuNo = schUnionStuNo;
        return this;
    }
}
