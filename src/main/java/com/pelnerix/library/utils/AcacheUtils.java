/*
 * Saves and loads the search history list under the "search_list" cache key; loading returns a new
 * empty list when that key reads as a null string.
 */
package com.pelnerix.library.utils;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcacheUtils {
    public static void putAcacheSearch(Context context, List<String> datas){
        ACache mCache=null;

        if(mCache==null){
            mCache=ACache.get(context);
        }
        // The cast fails unless the list passed in is Serializable, as ArrayList is.
        mCache.put("search_list",(Serializable) datas);
    }

    public static List<String> getAcacheSearch(Context context){
        ACache mCache=null;

        if(mCache==null){
            mCache=ACache.get(context);
        }
        if (mCache.getAsString("search_list")==null) {
            return new ArrayList<>();
        }
        return (List<String>) mCache.getAsObject("search_list");
    }
}
