/*
 * Base class for request beans: toString serializes the runtime object, including subclass fields,
 * to JSON with Gson and logs it.
 */
package com.pelretia.cbmall.bean;

import com.google.gson.Gson;
import com.pelretia.cbmall.utils.Logger;

public class RequestParams {
    @Override
    public String toString() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        Logger.i(json);
        return json;
    }
}
