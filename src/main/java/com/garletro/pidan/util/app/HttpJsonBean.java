/*
 * Parses a JSON string into an instance of the given class once, at construction, and keeps it.
 */
package com.garletro.pidan.util.app;

import cn.leancloud.json.JSON;

public class HttpJsonBean<T> {
    private T bean;

    public HttpJsonBean(String json, Class<T> clazz) {
        bean = JSON.parseObject(json, clazz);
    }

    public T getBean() {
        return bean;
    }
}
