package com.oblario.ringapp.base.api;

import java.util.Map;

/**
 * Signs a request before HttpApi sends it: adds the timestamp the request was made at. A request
 * without parameters stays empty, as HttpApi then sends an empty form.
 */
public class BaseApiUrl {

    public static Map<String, String> getSignKey(Map<String, String> params, String timestamp) {
        if (params != null && !params.isEmpty() && !params.containsKey("timestamp")) {
            params.put("timestamp", timestamp);
        }
        return params;
    }
}
