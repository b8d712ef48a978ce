/*
 * Holds the fixed name and schema version of the app's database.
 */
package com.norrinor.tenschoolunionapp.data.db;

/**
 * 数据库常量定义类
 */
public class AppDatabase {
    public static final int DB_VERSION = 1; //数据库版本号
    public static final String DB_NAME = "health_edu"; //数据库名
}
