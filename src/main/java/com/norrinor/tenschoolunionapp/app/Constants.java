/*
 * Holds the app-wide constants: a flag for the union-school build, a tag string, user-type codes,
 * request codes for camera capture and cropping, and the display names of universities compared or
 * shown elsewhere. Everything is a compile-time constant, so changing a value requires a rebuild.
 */
package com.norrinor.tenschoolunionapp.app;

/**
 * 常量类，全局的常量
 */

public class Constants {

    //是否是联合办学项目
    public static final boolean IS_TEN_SCHOOLS_APP = true;
    public static final String SCHOOL_TAG = "schoolUnionApp";


    //用户身份常量（学生，教师｜学院，校级管理员）
    public static final int USERTYPE_TEACHER = 4;
    public static final int USERTYPE_STUDENT = 2;
    public static final int USERTYPE_SchoolLeader = 3;
    public static final int USERTYPE_REGISTER = 1;
    /**
     * The active user type is fixed at compile time to the teacher code (4).
     */
    public static final int USERTYPE = USERTYPE_TEACHER;


    public static final String HAU = "华中农业大学";
    public static final String CUG = "中国地质大学";
    public static final String HUST = "华中科技大学";
    public static final String CCNU = "华中师范大学";


    //用于拍照的图片剪切
    public static final int CAMERA_CROP_RESULT = 2002;

    // 拍照
    public static final int REQUEST_CODE_CAMERA_OF_CAPTURE = 1;
    /**
     * Kept distinct from the capture request code (1) and crop result code (2002), so results can
     * be told apart by code.
     */
    public static final int CAMERA_TAKE_PHOTO = 19001;

    /*-----------------联合办学项目属性-----------------------*/

    public static final String TEN_WIPE = "武汉体育学院";
    public static final String TEN_SCUEC = "中南民族大学";
    public static final String TEN_ZUEL = "中南财经政法大学";
    public static final String TEN_WIT = "武汉工程大学";
    public static final String TEN_HBUT = "湖北工业大学";
    public static final String TEN_HBUE = "湖北经济学院";
    public static final String TEN_HUE = " 湖北第二师范学院";
    public static final String TEN_WTU = "武汉纺织大学";
    public static final String TEN_HIFA = "湖北美术学院";
    public static final String TEN_HUP = "湖北警官学院";

    /**
     * Holds the same text as TEN_ZUEL, so comparing strings cannot tell the two constants apart.
     */
    public static final String ZUEL = "中南财经政法大学";
    public static final String WHU = "武汉大学";
    public static final String WUT = "武汉理工大学";
}
