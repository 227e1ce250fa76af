package com.oblario.ringapp.base.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a number or a numeric string; an empty or unreadable value reads as 0.
 */
public class FloatJsonDeserializer implements JsonDeserializer<Float> {

    @Override
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonPrimitive()) {
            return (float) 0;
        }
        String text = json.getAsString().trim();
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return (float) 0;
        }
    }
}
