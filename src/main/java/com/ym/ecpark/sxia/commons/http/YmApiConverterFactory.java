/*
 * Serves Retrofit as the converter for BaseResponse subclasses and for String request values. For
 * every other type it returns null, so later factories handle them. A response is unwrapped in two
 * passes over the same parsed tree: Gson maps the payload object onto the model class, then the
 * envelope fields are set through BaseResponse's setters.
 */
package com.ym.ecpark.sxia.commons.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;

/**
 * Every answer of the backend comes in one envelope:
 * {"code":"0","isSuccess":true,"msg":"...","result":payload}, the payload being a JSON object, a
 * string or null. The payload object's members are mapped onto the model's own fields, then the
 * envelope fills BaseResponse through its setters; the result is the payload's text ("" when there
 * is none), which a model such as AddressListResponse parses itself. String request values go out
 * as they are: a @Body as JSON, a multipart field as plain text.
 */
public class YmApiConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");
    private static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain;charset=UTF-8");

    private final Gson gson = new Gson();

    public static YmApiConverterFactory create() {
        return new YmApiConverterFactory();
    }

    private YmApiConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // Handles only a plain Class that extends BaseResponse. Generic types such as a List are
        // left to other converters.
        if (!(type instanceof Class) || !BaseResponse.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<ResponseBody, BaseResponse>() {
            @Override
            public BaseResponse convert(ResponseBody value) throws IOException {
                try {
                    String text = value.string();
                    if (text.trim().isEmpty()) {
                        // An empty or blank body gives a null response object rather than an
                        // error.
                        return null;
                    }
                    JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                    JsonElement payload = envelope.get("result");
                    // A string or null payload still yields an instance of the model, built from
                    // an empty object, with its fields at their defaults.
                    BaseResponse response = gson.fromJson(payload != null && payload.isJsonObject() ? payload : new JsonObject(), type);
                    if (envelope.has("code") && !envelope.get("code").isJsonNull()) {
                        response.setCode(envelope.get("code").getAsString());
                    }
                    // A missing isSuccess counts as false.
                    response.setResponseCode(envelope.has("isSuccess") && envelope.get("isSuccess").getAsBoolean());
                    if (envelope.has("msg") && !envelope.get("msg").isJsonNull()) {
                        response.setResponseMessage(envelope.get("msg").getAsString());
                    }
                    if (payload == null || payload.isJsonNull()) {
                        response.setResponseResult("");
                    } else {
                        // A string payload is kept unquoted, so result "abc" becomes abc, while an
                        // object payload becomes its JSON text.
                        response.setResponseResult(payload.isJsonPrimitive() ? payload.getAsString() : payload.toString());
                    }
                    return response;
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    // Parse and cast errors, such as an envelope that is a JSON array, are
                    // rethrown as IOException so Retrofit reports them as a failed call.
                    throw new IOException("bad response: " + e.getMessage(), e);
                } finally {
                    // The body is closed on every path, including after an error.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        boolean body = false;
        // Only the parameter's own annotations are examined; the method's annotations are not
        // used.
        for (Annotation annotation : parameterAnnotations) {
            body |= annotation instanceof Body;
        }
        final MediaType mediaType = body ? MEDIA_TYPE_JSON : MEDIA_TYPE_TEXT;
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                return RequestBody.create(mediaType, value);
            }
        };
    }
}
