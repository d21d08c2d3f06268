package com.velvinor.neuedu.utils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * description：json相关的功能
 *
 */
public class JsonUtils {

    /**
     * description：集合转换成json字符串
     *
     * @param list 数据集合
     * @return json字符串，失败时为null
     */
    public static String parserJsonByList(List list) {
        // Returns null if serialisation throws.
        String     res  = null;
        try {
            Gson       gson = new Gson();
            res = gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * description：json字符串转换成List<?>集合对象
     *
     * @param jsonStr json字符串
     * @param arrayClass 数据类型数组
     * @param <T>         T
     * @return List 集合
     */

    public static <T> List<T> jsonStringConvertToList(String jsonStr,Class<T[]> arrayClass) {
        T[] objects = new Gson().fromJson(jsonStr,arrayClass);
        // Arrays.asList gives a fixed-size list backed by the array, so add and remove throw.
        return Arrays.asList(objects);
    }




}
