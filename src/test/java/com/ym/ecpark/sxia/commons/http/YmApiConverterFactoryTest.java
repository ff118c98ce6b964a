/*
 * Exercises YmApiConverterFactory directly, with no network involved. Response converters are
 * taken from it for a model type and fed JSON text, and the request converter is taken for a @Body
 * String parameter. The envelope's code, isSuccess and msg land on the model, and the result
 * object's fields are mapped onto it while its raw text is kept. A null or missing result reads as
 * an empty string, a string result comes back unquoted, and an empty body yields null. A String
 * body goes out byte for byte as JSON.
 */
package com.ym.ecpark.sxia.commons.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ym.ecpark.sxia.api.ApiCarInfo;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The envelope rules every Retrofit answer goes through, and the raw @Body. */
@RunWith(RobolectricTestRunner.class)
public class YmApiConverterFactoryTest {

    private final YmApiConverterFactory factory = YmApiConverterFactory.create();
    /**
     * Only needed because the factory's methods take a Retrofit; nothing is ever sent to this base
     * URL.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();

    @SuppressWarnings("unchecked")
    private <T> T convert(Type type, String json) throws Exception {
        // No method annotations are passed, so the converter is chosen by the target type alone.
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, new Annotation[0], retrofit);
        return (T) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successMapsThePayloadOntoTheModelAndKeepsItsText() throws Exception {
        LoginModel login = convert(LoginModel.class, "{\"code\":\"0\",\"isSuccess\":true,\"msg\":\"成功\","
                + "\"result\":{\"userId\":\"10001\",\"account\":\"zhangsan\",\"token\":\"t1\",\"expireTime\":\"1700000000000\"}}");
        assertTrue(login.isSuccess());
        assertEquals("成功", login.getMsg());
        assertEquals("10001", login.getUserId());
        assertEquals("t1", login.getToken());
        assertEquals("1700000000000", login.getExpireTime());
        // Besides the mapped fields, the model keeps the payload's raw JSON text as its result.
        assertTrue(login.getResult().contains("\"account\":\"zhangsan\""));
    }

    @Test
    public void businessErrorsEmptyAndStringPayloads() throws Exception {
        BaseResponse error = convert(BaseResponse.class, "{\"code\":\"1\",\"isSuccess\":false,\"msg\":\"账号或密码错误\",\"result\":null}");
        assertFalse(error.isSuccess());
        assertEquals("账号或密码错误", error.getMsg());
        assertEquals("1", error.getCode());
        // An explicit null result becomes an empty string rather than null, the same as a missing
        // one below.
        assertEquals("", error.getResult());

        // a free plate: no payload at all must read as "" (checkPlateNo tests emptiness)
        assertEquals("", ((BaseResponse) convert(BaseResponse.class, "{\"code\":\"0\",\"isSuccess\":true}")).getResult());
        // a plate held by another ESN: the string payload itself, unquoted
        BaseResponse held = convert(BaseResponse.class, "{\"code\":\"0\",\"isSuccess\":true,\"msg\":\"成功\",\"result\":\"860100000000004\"}");
        assertTrue(held.isSuccess());
        // The payload here is the ESN that holds the plate, returned as plain text without JSON
        // quotes.
        assertEquals("860100000000004", held.getResult());
        // an empty body gives no model, as Retrofit gives for none
        assertNull(convert(BaseResponse.class, ""));
    }

    @Test
    public void bodyStringGoesOutAsItIs() throws Exception {
        // The real annotations of ApiCarInfo.setupSave's first parameter, so the factory sees the
        // same @Body it meets in the app.
        Annotation[] body = ApiCarInfo.class.getMethod("setupSave", String.class).getParameterAnnotations()[0];
        // The factory hands back a wildcard converter; the cast fixes it to the
        // String-to-RequestBody direction that was asked for.
        @SuppressWarnings("unchecked")
        Converter<String, RequestBody> converter = (Converter<String, RequestBody>) factory.requestBodyConverter(String.class, body, new Annotation[0], retrofit);
        RequestBody request = converter.convert("{\"id\":\"1003\",\"imgsUrl\":\"0#http:\\/\\/h\\/a.jpg\"}");
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        // The escaped slashes survive unchanged, which shows the text is not parsed and written
        // out again.
        assertEquals("{\"id\":\"1003\",\"imgsUrl\":\"0#http:\\/\\/h\\/a.jpg\"}", buffer.readUtf8());
        // The type and subtype are checked separately, so any parameter such as a charset is not
        // compared.
        assertEquals("application", request.contentType().type());
        assertEquals("json", request.contentType().subtype());
    }
}
