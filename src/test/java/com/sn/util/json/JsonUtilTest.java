/*
 * Exercises JsonUtil's parse methods: untyped parsing into plain maps, lists and boxed values,
 * binding into a bean class, typed lists and maps, compact and pretty-printed output, and wrapping
 * of Jackson's checked exception in a RuntimeException.
 */
package com.sn.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import org.junit.jupiter.api.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class JsonUtilTest {

    /**
     * Jackson binds public fields directly, so name and age need no getters or setters.
     */
    public static class User {
        public String name;
        public int age;
    }

    @Test
    void parseObjectGivesPlainValues() {
        Map<?, ?> map = (Map<?, ?>) JsonUtil.parseObject("{\"a\":[1,\"x\",true]}");
        // Untyped parsing must yield Integer, String and Boolean, or the list would not be equal
        // to List.of(1, "x", true).
        assertEquals(List.of(1, "x", true), map.get("a"));
    }

    @Test
    void parseObjectToBean() {
        User user = JsonUtil.parseObject("{\"name\":\"張三\",\"age\":30}", User.class);
        assertEquals("張三", user.name);
        assertEquals(30, user.age);
    }

    @Test
    void parseListPlainAndTyped() {
        assertEquals(List.of(1, "b"), JsonUtil.parseList("[1,\"b\"]"));
        List<User> users = JsonUtil.parseList("[{\"name\":\"a\",\"age\":1}]", User.class);
        assertEquals("a", users.get(0).name);
    }

    @Test
    void parseMapKeepsOrderAndTypesValues() {
        Map<String, Object> map = JsonUtil.parseMap("{\"z\":1,\"a\":2,\"m\":3}");
        // Keys z, a, m come back in source order only because the map keeps insertion order, which
        // a plain HashMap would not guarantee.
        assertInstanceOf(LinkedHashMap.class, map);
        assertEquals(List.of("z", "a", "m"), List.copyOf(map.keySet()));
        Map<String, User> users = JsonUtil.parseMap("{\"u\":{\"name\":\"b\",\"age\":2}}", User.class);
        assertEquals(2, users.get("u").age);
    }

    @Test
    void parseMapListTypesValues() {
        List<Map<String, Long>> list = JsonUtil.parseMapList("[{\"a\":1},{\"b\":2}]", Long.class);
        Long v = list.get(0).get("a");
        // Assigning to a Long variable throws ClassCastException if the numbers stayed Integer, so
        // this proves the value class was applied.
        assertEquals(1L, v);
    }

    @Test
    void parseStringCompactAndFormatted() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", List.of("x"));
        assertEquals("{\"a\":1,\"b\":[\"x\"]}", JsonUtil.parseString(map));
        String formatted = JsonUtil.parseFormatterString(map);
        assertTrue(formatted.contains("\n"));
        // Parsing the pretty output back must give an equal map, so formatting may add only
        // whitespace.
        assertEquals(map, JsonUtil.parseMap(formatted));
    }

    @Test
    void invalidJsonWrapsJacksonException() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> JsonUtil.parseMap("{bad"));
        // Checking the cause proves the original Jackson parse error is kept, not just some
        // runtime failure.
        assertInstanceOf(JsonProcessingException.class, e.getCause());
    }
}
