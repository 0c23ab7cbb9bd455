/*
 * Each call to build returns a new ObjectMapper with Jackson's default settings.
 */
package com.sn.util.json;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 构建JsonUtil使用的ObjectMapper
 *
 */
public class ObjectMapperFactory {

    public static ObjectMapper build() {
        return new ObjectMapper();
    }
}
