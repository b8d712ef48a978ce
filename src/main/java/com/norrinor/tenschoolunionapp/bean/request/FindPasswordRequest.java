/*
 * Pairs a phone number with a new password for a password-reset request, and the setters return
 * this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class FindPasswordRequest {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public FindPasswordRequest setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public FindPasswordRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    private String newPassword;

    /**
     * Builds text of the form FindPasswordRequest{phoneNumber='…', newPassword='…'}, with each
     * value in single quotes; null fields show as null.
     */
    @Override
    public String toString() {
        return "FindPasswordRequest{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", newPassword='" + newPassword + '\'' +
                '}';
    }
}
