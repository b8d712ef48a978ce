package com.norrinor.tenschoolunionapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission string for JPush messages, scoped under the app's own package name.
     */
    public static final String JPUSH_MESSAGE="com.norrinor.tenschoolunionapp.permission.JPUSH_MESSAGE";
  }
}
