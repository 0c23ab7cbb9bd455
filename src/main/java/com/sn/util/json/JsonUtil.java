/*
 * Converts between JSON text and Java objects through one shared Jackson mapper. Each typed read
 * first builds a JavaType for the wanted list or map shape and then reads into it; every method
 * turns a JsonProcessingException into an unchecked RuntimeException, so callers handle no checked
 * exceptions.
 */
package com.sn.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jackson json
 *
 */
public class JsonUtil {
    /**
     * Built once and reused by every method, so all conversions follow the settings chosen by
     * ObjectMapperFactory.
     */
    private static final ObjectMapper objectMapper = ObjectMapperFactory.build();


    /**
     * Without a target type the root JSON value decides the result: an object gives a map, an
     * array a list, a string a String.
     */
    public static Object parseObject(String json) {
        try {
            return objectMapper.readValue(json, Object.class);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T parseObject(String json, Class<T> valueType) {
        try {
            return objectMapper.readValue(json, valueType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a JSON array of objects, e.g. [{"a":1}] with Integer.class gives a list holding one
     * map a→1; each value is converted to valueType.
     */
    public static <T> List<Map<String, T>> parseMapList(String json, Class<T> valueType) {
        JavaType javaType =
                objectMapper.getTypeFactory().constructParametricType(List.class,
                        objectMapper.getTypeFactory().constructMapType(Map.class, String.class, valueType));
        try {
            return objectMapper.readValue(json, javaType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Elements use Jackson's untyped binding (objects as maps, arrays as lists); T is not checked,
     * so a wrong T fails only later with ClassCastException.
     */
    public static <T> List<T> parseList(String json) {
        JavaType javaType =
                objectMapper.getTypeFactory().constructParametricType(List.class, Object.class);
        try {
            return objectMapper.readValue(json, javaType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> List<T> parseList(String json, Class<T> valueType) {
        JavaType javaType =
                objectMapper.getTypeFactory().constructParametricType(List.class, valueType);
        try {
            return objectMapper.readValue(json, javaType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * LinkedHashMap keeps the keys in the order they appear in the JSON text.
     */
    public static Map<String, Object> parseMap(String json) {
        JavaType javaType =
                objectMapper.getTypeFactory().constructMapType(LinkedHashMap.class,
                        String.class, Object.class);
        try {
            return objectMapper.readValue(json, javaType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> Map<String, T> parseMap(String json, Class<T> valueType) {
        JavaType javaType =
                objectMapper.getTypeFactory().constructMapType(LinkedHashMap.class,
                        String.class, valueType);
        try {
            return objectMapper.readValue(json, javaType);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String parseString(Object object) {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as parseString but with Jackson's default pretty printer, giving indented multi-line
     * output.
     */
    public static String parseFormatterString(Object object) {
        try {
            return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
