/*
 * Turns each ResponseWrapper JSON body into a wrapper holding count, status, data and msg, and
 * reads every field leniently. data is deserialized into the wrapper's type argument, while count,
 * status and msg are optional primitives. An "E" status whose data is the string "LOGIN_N" becomes
 * "L", and one whose data is "LOGIN_Y" becomes "R"; PelretiaObserver routes these to onExpire and
 * onUnEcp.
 */
package com.pelretia.cbmall.net;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelretia.cbmall.bean.ResponseWrapper;
import com.pelretia.cbmall.utils.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;

/**
 * 返回数据解析器
 */
public class ResponseJsonDeserializer implements JsonDeserializer<ResponseWrapper> {

    @Override
    public ResponseWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        //返回的Json body
        JsonObject jsonObject = json.getAsJsonObject();

        //未知类型
        JsonElement dataJsonElement = jsonObject.get("data");
        // This is the fallback for data: any exception, including a raw ResponseWrapper type that
        // is not a ParameterizedType, is logged and leaves this empty list.
        Object o = Collections.emptyList();
        try {
            o = context.deserialize(dataJsonElement, ((ParameterizedType) typeOfT).getActualTypeArguments()[0]);
        } catch (Exception e) {
            Logger.e(ResponseJsonDeserializer.class.getSimpleName(), "Error", e);
        }

        //数量
        JsonPrimitive countJsonElement = jsonObject.getAsJsonPrimitive("count");
        //状态
        JsonPrimitive status = jsonObject.getAsJsonPrimitive("status");
        //返回消息
        JsonPrimitive msg = jsonObject.getAsJsonPrimitive("msg");

        int count = 0;
        String statusString = null;
        String msgString = null;

        // An empty count string keeps 0, so "count":"" gives 0 and "count":"3" gives 3.
        if (countJsonElement != null && !countJsonElement.getAsString().equals("")) {
            count = countJsonElement.getAsInt();
        }

        if (status != null) {
            statusString = status.getAsString();
        }

        if (msg != null) {
            msgString = msg.getAsString();
        }

        //映射E -> R/L
        if (TextUtils.equals(statusString, "E")) {
            // Only a primitive data value can carry the code; an object or array data leaves the
            // status as "E".
            String error = dataJsonElement != null && dataJsonElement.isJsonPrimitive()
                    ? dataJsonElement.getAsString() : null;
            if (TextUtils.equals(error, "LOGIN_N")) {
                statusString = "L";
            } else if (TextUtils.equals(error, "LOGIN_Y")) {
                statusString = "R";
            }
        }
        return new ResponseWrapper<>(count, statusString, o, msgString);
    }
}
