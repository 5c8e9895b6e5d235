/*
 * Turns JSON text or Gson trees into beans and lists through one shared Gson, logging and
 * swallowing every parse failure. The string overload of parseList parses the text into a
 * JsonArray and hands it to the array overload. parseStringList is that overload with String
 * elements, so every list result is a fresh ArrayList.
 */
package com.zk.frame.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson parsing that never throws: a bean that cannot be read is null, a list that cannot be read
 * is empty.
 */
public class ParseUtils {
    /**
     * One Gson instance serves every call; Gson instances can be shared between threads.
     */
    private static final Gson gson = new Gson();

    /**
     * The bean read from json, or null when json is blank or not a valid bean.
     */
    public static <T> T parseBean(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // The JSON literal null also yields null here.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each element of the array read as a bean; null gives an empty list (list adapters pass null
     * after a failed request).
     */
    public static <T> List<T> parseList(JsonArray array, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        try {
            // An element that is JSON null becomes a null entry rather than a failure.
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // One bad element empties the whole list, so callers get either all elements or none,
            // never a partial list.
            list.clear();
        }
        return list;
    }

    /**
     * Like parseList(JsonArray, Class) for a JSON array held in a string (a cache entry, an asset
     * file); blank or invalid text gives an empty list.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json)) {
            return new ArrayList<>();
        }
        try {
            // Text that parses but is not an array, such as an object, makes getAsJsonArray throw,
            // so it also gives an empty list.
            return parseList(new JsonParser().parse(json).getAsJsonArray(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * A JSON array of strings (search histories) as a list the caller may change.
     */
    public static List<String> parseStringList(String json) {
        return parseList(json, String.class);
    }
}
