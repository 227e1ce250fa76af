/*
 * Builds and shares a Gson set up with a fixed date pattern and custom deserializers for int,
 * float, double and String. createGson makes a fresh instance on each call, while getGson lazily
 * builds one instance and then keeps returning it.
 */
package com.oblario.ringapp.utils;

import com.oblario.ringapp.base.gson.DoubleJsonDeserializer;
import com.oblario.ringapp.base.gson.FloatJsonDeserializer;
import com.oblario.ringapp.base.gson.IntegerJsonDeserializer;
import com.oblario.ringapp.base.gson.StringJsonDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtil {
    /**
     * Lazily created; only getGson assigns it.
     */
    private static Gson GSON_INSTANCE;

    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Dates are parsed and written only in this pattern: year-month-day, then 24-hour time to
        // the second.
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        IntegerJsonDeserializer intDeserializer = new IntegerJsonDeserializer();
        // Gson treats primitive and boxed types as separate types, so each numeric deserializer is
        // registered under both.
        builder.registerTypeAdapter(int.class, intDeserializer);
        builder.registerTypeAdapter(Integer.class, intDeserializer);

        FloatJsonDeserializer floatDeserializer = new FloatJsonDeserializer();
        builder.registerTypeAdapter(float.class, floatDeserializer);
        builder.registerTypeAdapter(Float.class, floatDeserializer);

        DoubleJsonDeserializer doubleDeserializer = new DoubleJsonDeserializer();
        builder.registerTypeAdapter(double.class, doubleDeserializer);
        builder.registerTypeAdapter(Double.class, doubleDeserializer);

        StringJsonDeserializer stringDeserializer = new StringJsonDeserializer();
        // Registered only for String, since String has no primitive counterpart.
        builder.registerTypeAdapter(String.class, stringDeserializer);
        return builder.create();
    }

    /**
     * Synchronized so that two threads calling it first at the same moment still get one shared
     * instance; every later call also takes the lock.
     */
    public static synchronized Gson getGson(){
        if(GSON_INSTANCE == null){
            GSON_INSTANCE = createGson();
        }
        return GSON_INSTANCE;
    }

}
