package com.example.administrator.shawbeframe.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson的帮助类。
 */
public class GsonHelper {
    private static GsonHelper instance;

    private Gson gson;

    private GsonHelper() {
        // Only fields annotated with Expose are read or written, and nulls are written out
        // explicitly instead of being omitted.
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .create();
    }

    /**
     * 获取帮助类实例。
     *
     * @return 单例。
     */
    public static GsonHelper getInstance() {
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null) {
                    instance = new GsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Json字符串转Bean对象。
     *
     * @param json  json字符串。
     * @param clazz Bean的Class。
     * @param <T>   Bean的类型。
     * @return 转换后的Bean对象。
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Bean对象转Json字符串。
     *
     * @param object Bean对象。
     * @return 转换后的json字符串。
     */
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Bean对象转Json字符串。
     *
     * @param object Bean对象，type参数中的类型。
     * @param type   Bean的类型。
     * @return 转换后的json字符串。
     */
    public String toJsonAs(Object object, Type type) {
        // Passing the type lets generic collections serialize by their declared element type
        // rather than the runtime class.
        return gson.toJson(object, type);
    }

    /**
     * 获取Gson实例。
     *
     * @return 实例。
     */
    public Gson getGson() {
        return gson;
    }
}
