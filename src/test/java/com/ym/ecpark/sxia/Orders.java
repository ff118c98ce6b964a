/*
 * Test helpers that make install orders for the default account by calling the server's HTTP API
 * directly, not through the app's UI. This lets a test find existing records when it opens a
 * screen. Every call logs in again for a token and asserts that the response reports success.
 */
package com.ym.ecpark.sxia;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.phone.Phone;

/** Install orders of zhangsan made through the backend stand-in's own HTTP API, as another phone makes them. */
public final class Orders {
    private Orders() {
    }

    /** Calls the route with these query parameters (name, value, ...) and returns the payload. */
    public static JsonElement call(Phone phone, String path, String... params) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(phone.server.baseUrl() + path).newBuilder();
        // params is read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        // Every route is called as a POST with an empty body and the parameters in the query, with
        // the token header set by a fresh login.
        Request request = new Request.Builder().url(url.build()).post(RequestBody.create(new byte[0], null))
                .header("token", phone.server.login("zhangsan", "123456").get("token")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A refusal fails the test, with the server's msg as the assertion message; otherwise
            // the result field is returned, which may be absent.
            assertTrue(envelope.get("msg").getAsString(), envelope.get("isSuccess").getAsBoolean());
            return envelope.get("result");
        }
    }

    /** Binds the free device to the plate, checks it and submits the install as failed with these photos (code#url;...). */
    public static void failed(Phone phone, String esn, String plate, String imgsUrl) throws IOException {
        // The id returned by bind identifies the order that the two setupsave calls below refer
        // to.
        String id = call(phone, "api/obdsetup/bind", "esn", esn, "plateNumber", plate, "emissionStage", "国六")
                .getAsJsonObject().get("id").getAsString();
        call(phone, "api/obdsetup/detection", "esn", esn, "plateNumber", plate);
        call(phone, "api/carinfo/setupsave", "id", id);
        // The steps run in order: bind, detection, a setupsave with only the id, then a setupsave
        // with the state, photos and remark.
        call(phone, "api/carinfo/setupsave", "id", id, "state", "1", "imgsUrl", imgsUrl, "remarks", "无法取电");
    }
}
