/*
 * Callback that parses an OkHttp response body as JSON into a ServerResponse using fastjson; a
 * response with no body gives null.
 */
package app.response;

import com.alibaba.fastjson.JSON;
import com.hdgq.locationlib.http.model.ServerResponse;

import java.io.IOException;

import o5.AbsCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ServerResponseConverter extends AbsCallback {

    @Override
    public Object convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) return null;
        // OkHttp's string() reads and closes the whole body, so it can be consumed only once.
        return JSON.parseObject(body.string(), ServerResponse.class);
    }
}
