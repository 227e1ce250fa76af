package com.oblario.ringapp.base.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a number or a numeric string; an empty or unreadable value reads as 0.
 */
public class IntegerJsonDeserializer implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonPrimitive()) {
            return (int) 0;
        }
        String text = json.getAsString().trim();
        try {
            return (int) Math.round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return (int) 0;
        }
    }
}
