/*
 * Builds school-term labels such as 2017-2018年上学期 and codes such as 2017_0 from the current date
 * and the enrollment year in UserInfoPrefs. Months 1 to 8 count as the 下 term of the academic year
 * begun the previous September, and September onward as the 上 term. formatTerm turns a label into
 * the code form that getDefaultTerm returns.
 */
package com.norrinor.tenschoolunionapp.utils;

import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;

public class CourseUtil {
    /**
     * Static and overwritten by each new CourseUtil; its value lines up with positions in
     * get3TermItems.
     */
    public static int checked=0;
    public CourseUtil(){
        int startYear=UserInfoPrefs.getGrade();
        int curYear=DateUtil.getYear();
        int month=DateUtil.getMonth();
        // Autumn example: grade 2015, November 2016 gives (2016-2015-1)*2 = 0, the 2016-2017 上
        // term.
        if(month<9){//下学期
            // Example: grade 2015, April 2017 (2016-2017 下) gives ((2017-1)-2015-1)*2+1 = 1.
            checked=((curYear-1)-startYear-1)*2+1;
        }else{//上学期
            //2016年十一月 2016-2017 上
            checked=(curYear-startYear-1)*2;
        }
    }

    @Deprecated
    public static String[] getTermItems() {
        int startYear = UserInfoPrefs.getGrade();
        int lastYear;
        int month = DateUtil.getMonth();
        if(month<9){
            lastYear = DateUtil.getYear()-1;
        }
        else{
            lastYear = DateUtil.getYear();
        }
        // Counts academic years from enrollment through the current one inclusive; grade 2015 in
        // March 2017 gives lastYear 2016, yearNum 2 and four labels.
        int yearNum = lastYear - startYear+1;

        String[] list = new String[yearNum*2];

        for(int i = 0; i < list.length; i++)
        {
            if(i%2==0){
                // Fills from the end so the newest term comes first.
                list[list.length-1-i] = (i/2+startYear) + "-" + (i/2+startYear+1) + "年上学期";
            }
            else{
                list[list.length-1-i] = (i/2+startYear) + "-" + (i/2+startYear+1) + "年下学期";
            }
        }
        return list;
    }

    public static String[] get3TermItems() {
        int startYear = UserInfoPrefs.getGrade();
        String[] list = new String[6];
        for(int i = 0; i < 6; i++)
        {
            // Oldest-first labels for the three academic years after enrollment; grade 2015 gives
            // 2016-2017年上学期 through 2018-2019年下学期.
            list[i] = (i/2+startYear+1) + "-" + (i/2+startYear+2) + "年"+(i%2==0?"上":"下")+"学期";
        }
        return list;
    }

    //返回上/下学期字符串（e.g. 2017-2018年上学期）
    public static String getDefaultTermText(){
        int year = DateUtil.getYear();
        int month = DateUtil.getMonth();
        if(month<9){
            return (year-1)+"-"+year+"年下学期";
        }else{
            year += 1;
            return year-1+"-"+year+"年上学期";
        }
    }

    //返回上/下学期标志（e.g. 2017_0）
    public static String getDefaultTerm(){
        int year = DateUtil.getYear();
        int month = DateUtil.getMonth();
        // The code uses the academic year's starting year, so April 2018 yields 2017_1.
        if(month<9){
            return (year-1)+"_1";
        }else{
            return year +"_0";
        }
    }

    //将2017-2018年上学期显示成2017_0格式
    public static String formatTerm(String termShow){
        // Assumes a leading four-digit year; any label without 上 maps to _1.
        String term = termShow.substring(0,4);
        if(termShow.contains("上")){
            return term+"_0";
        }
        else{
            return term+"_1";
        }
    }

    public static String[] getNear5Year() {
        int lastYear;
        int month = DateUtil.getMonth();
        if(month<9){
            lastYear = DateUtil.getYear()-1;
        }
        else{
            lastYear = DateUtil.getYear();
        }
        // Ten newest-first labels for the five academic years ending with the current one.
        int startYear = lastYear - 4;//向前的4年
        int yearNum = lastYear - startYear+1;

        String[] list = new String[yearNum*2];

        for(int i = 0; i < list.length; i++)
        {
            if(i%2==0){
                list[list.length-1-i] = (i/2+startYear) + "-" + (i/2+startYear+1) + "年上学期";
            }
            else{
                list[list.length-1-i] = (i/2+startYear) + "-" + (i/2+startYear+1) + "年下学期";
            }
        }
        return list;
    }
}
