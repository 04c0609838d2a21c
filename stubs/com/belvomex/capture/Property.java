// Stand-in for the Capture SDK's Property (not served by any registry). JSON form:
// {"id":n,"type":"none"|"byte"|"int"|"string"|"datasource","value":...}.
package com.belvomex.capture;

import com.belvomex.capture.types.DataSource;

import org.json.JSONException;
import org.json.JSONObject;

public class Property {
    public int id;
    private final Object value;

    private Property(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    public static Property create(int id, Integer value) {
        return new Property(id, value);
    }

    public static Property create(int id, DataSource value) {
        return new Property(id, value);
    }

    public static Property create(int id, String value) {
        return new Property(id, value);
    }

    public DataSource getDataSource() {
        return (DataSource) value;
    }

    public byte getByte() {
        return (Byte) value;
    }

    public JSONObject toJsonObject() {
        try {
            JSONObject json = new JSONObject().put("id", id);
            if (value instanceof DataSource) {
                DataSource dataSource = (DataSource) value;
                return json.put("type", "datasource").put("value",
                        new JSONObject().put("id", dataSource.getId()).put("status", dataSource.getStatus()));
            }
            String type = value == null ? "none" : value instanceof Byte ? "byte" : value instanceof String ? "string" : "int";
            return json.put("type", type).put("value", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Property fromJsonObject(JSONObject json) throws JSONException {
        int id = json.getInt("id");
        switch (json.getString("type")) {
            case "byte":
                return new Property(id, (byte) json.getInt("value"));
            case "int":
                return new Property(id, json.getInt("value"));
            case "string":
                return new Property(id, json.getString("value"));
            case "datasource":
                JSONObject dataSource = json.getJSONObject("value");
                return new Property(id, DataSource.create(dataSource.getInt("id"), dataSource.optInt("status")));
            default:
                return new Property(id, null);
        }
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
