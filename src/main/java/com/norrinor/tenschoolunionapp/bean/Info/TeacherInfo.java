/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class TeacherInfo {
}
