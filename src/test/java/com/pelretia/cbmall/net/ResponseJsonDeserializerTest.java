/*
 * Checks ResponseJsonDeserializer through a Gson registered for ResponseWrapper, parsing bodies as
 * ResponseWrapper<List<String>>. An E status is rewritten according to its data: LOGIN_N gives L
 * and LOGIN_Y gives R. count may arrive as a string, and a blank count reads as 0. A data value
 * that is not a list comes back as an empty list.
 */
package com.pelretia.cbmall.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pelretia.cbmall.bean.ResponseWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseJsonDeserializerTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ResponseWrapper.class, new ResponseJsonDeserializer()).create();
    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson resolves the full
     * ResponseWrapper<List<String>> type.
     */
    private final Type listType = new TypeToken<ResponseWrapper<List<String>>>() {
    }.getType();

    private ResponseWrapper<List<String>> parse(String json) {
        return gson.fromJson(json, listType);
    }

    @Test
    public void mapsLoginErrorsToExpiredAndNotEnterprise() {
        assertEquals("L", parse("{\"status\":\"E\",\"data\":\"LOGIN_N\",\"msg\":\"x\"}").getStatus());
        assertEquals("R", parse("{\"status\":\"E\",\"data\":\"LOGIN_Y\",\"msg\":\"x\"}").getStatus());
        // With status E and any other data, here an empty string, the status stays E.
        assertEquals("E", parse("{\"status\":\"E\",\"data\":\"\",\"msg\":\"x\"}").getStatus());
    }

    @Test
    public void readsCountAndDataAndTreatsBlankCountAsZero() {
        ResponseWrapper<List<String>> r = parse("{\"status\":\"S\",\"count\":\"12\",\"data\":[\"a\",\"b\"],\"msg\":\"ok\"}");
        assertEquals(12, r.getCount());
        assertEquals(2, r.getData().size());
        assertEquals("ok", r.getMsg());
        assertEquals(0, parse("{\"status\":\"S\",\"count\":\"\",\"data\":[],\"msg\":\"\"}").getCount());
    }

    @Test
    public void unreadableDataBecomesEmptyList() {
        // count is a plain number here, while data is an object where a list is expected.
        ResponseWrapper<List<String>> r = parse("{\"status\":\"S\",\"count\":1,\"data\":{\"a\":1},\"msg\":\"\"}");
        assertTrue(r.getData().isEmpty());
    }
}
