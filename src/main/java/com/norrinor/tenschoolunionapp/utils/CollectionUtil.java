/*
 * Returns true for a null collection as well as an empty one.
 */
package com.norrinor.tenschoolunionapp.utils;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection collection){
        return collection == null || collection.isEmpty()?true:false;
    }

}
