/*
 * Wraps the reply format of code, msg and data; fromString parses it and toString writes it back.
 * fromString returns null for malformed JSON.
 */
package com.github.draralor.function.tools.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONResponse {
    public static final int CODE_OK = 200;
    public static final int CODE_FAIL = -1;

    public int code;
    public String msg;
    /**
     * 存放要返回的Json数据
     */
    public String data;

    public static final String MSG_OK = "ok";
    public static final String MSG_FAIL = "fail";

    public static JSONResponse fromString(String json) {
        try {
            JSONResponse response = new JSONResponse();
            JSONObject object = new JSONObject(json);
            // A reply without "code" gives 0, which matches neither CODE_OK nor CODE_FAIL.
            response.code = object.optInt("code");
            response.msg = object.optString("msg");
            // If data is a nested JSON value, optString returns its JSON text, so data can carry
            // structured content as a string.
            response.data = object.optString("data");
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg);
            object.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
