package com.drarenor.http.client.entity;

import com.drarenor.app.json.gson.DWGsonProvider;

import java.util.Map;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * Stand-in for the platform's JSON entity: the map written with Gson, as UTF-8 JSON.
 */
public class DWJsonEntity extends StringEntity {

    public DWJsonEntity(Map<String, Object> values) {
        super(DWGsonProvider.getGson().toJson(values), ContentType.APPLICATION_JSON);
    }
}
