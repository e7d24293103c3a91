/*
 * Parses JSON text with fastjson into NetResult or Result wrappers, typed lists, single beans or a
 * raw JSONObject. Every method catches any exception, prints its stack trace and returns a
 * fallback instead of throwing. The wrapper and list methods fall back to a new empty instance,
 * while both bean methods fall back to null, so only the bean results need a null check.
 */
package com.solnevex.library.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.bean.Result;

import java.util.ArrayList;
import java.util.List;

public class ZLJson {
    public static <T> NetResult<T> pageNet(String str, Class<T> clz) {
        NetResult<T> res;
        try {
            // The anonymous TypeReference subclass, given clz as the actual type argument, lets
            // fastjson resolve the generic T inside the wrapper, so nested data is built as clz
            // objects rather than plain JSONObjects.
            res = JSON.parseObject(str, new TypeReference<NetResult<T>>(clz) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            res = new NetResult<>();
        }
        return res;
    }

    public static <T> Result<T> page(String str, Class<T> clz) {
        Result<T> res;
        try {
            res = JSON.parseObject(str, new TypeReference<Result<T>>(clz) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            res = new Result<>();
        }
        return res;
    }


    public static <T> List<T> list(String str, Class<T> clz) {
        List<T> mItems;
        try {
            mItems = JSON.parseArray(str, clz);
        } catch (Exception e) {
            e.printStackTrace();
            mItems = new ArrayList<>();
        }
        return mItems;
    }

    public static <T> T bean(String str, Class<T> clz) {
        T bean = null;
        try {
            bean = JSON.parseObject(str, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static JSONObject bean(String str) {
        JSONObject bean = null;
        try {
            bean = JSON.parseObject(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
