/*
 * Builds and holds the app's single OkHttp client and makes Retrofit services on it. Every request
 * passes an interceptor that adds user-agent, source and token headers. For JSON or text bodies,
 * it resends the body as JSON. It logs the request and response with password and token values
 * masked. An event listener logs connection and call failures. After each response, if the stored
 * token expiry has passed, a throttled refresh call is queued through the same client and the new
 * token is saved with the stored user info. createRequestBody turns name/value arrays into the
 * JSON strings those bodies carry.
 */
package com.ym.ecpark.sxia.commons.http;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.BuildConfig;
import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.api.ApiMember;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.model.HttpTokenResponse;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.LoginActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Retrofit;

public class SXApiRequest {

    private static final String USER_AGENT = "User-Agent";
    private static final String MEDIA_TYPE_JSON = "application/json;charset=UTF-8";
    /**
     * Connect and write both use the 30-second connect constant; read has its own constant of the
     * same value.
     */
    private static final int CONNECT_TIMEOUT_SECOND = 30;
    private static final int READ_TIMEOUT_SECOND = 30;

    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    public static final String UTF8 = "UTF-8";

    //HTTP请求参数名称
    public static final String REQUEST_PARAMETERS = "parameters";

    // Password and token fields of a logged body, such as login's, are masked like the token header.
    private static final Pattern SECRET_FIELD = Pattern.compile("(\"\\w*(?:[pP]assword|[tT]oken)\"\\s*:\\s*)\"[^\"]*\"");
    /**
     * Keeps the key, quotes and colon captured in group 1 and swaps only the string value, e.g.
     * "userPassword" : "abc" becomes "userPassword" : "***"; numeric or null values are not
     * matched and stay as they are.
     */
    private static final String SECRET_MASK = "$1\"***\"";

    /**
     * Of the form SX/<app version> (Linux; Android <release>; <model> Build/<build id>), each
     * device value passed through StringUtil.getValueEncoded; it is empty if building it throws.
     */
    public static String sUserAgent;
    public static MediaType sMediaType;
    static {
        try {
            //添加网络请求来源的标识
            sUserAgent = "SX/" + BuildConfig.VERSION_NAME + " (Linux; Android ";
            sUserAgent += StringUtil.getValueEncoded(Build.VERSION.RELEASE)
                    + "; " + StringUtil.getValueEncoded(Build.MODEL) + " Build/" + StringUtil.getValueEncoded(Build.ID) + ")";
            sMediaType = MediaType.parse(MEDIA_TYPE_JSON);
        } catch (Exception e) {
            // sMediaType is set last in the try, so when this catch runs it can also be left null.
            sUserAgent = "";
        }
    }

    private OkHttpClient mClient;

    private static SXApiRequest instance;

    private HttpLoggingInterceptor loggerInterceptor;

    private SXApiRequest() {
    }

    /**
     * Lazily creates the single instance, checking again inside the class lock so that two threads
     * create only one.
     */
    public static SXApiRequest getInstance() {
        if (instance == null) {
            synchronized (SXApiRequest.class) {
                if (instance == null) {
                    instance = new SXApiRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Created on first use and then reused, so every service made by create shares this
     * interceptor, event listener and timeouts.
     */
    public OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECOND, TimeUnit.SECONDS)
                    .writeTimeout(CONNECT_TIMEOUT_SECOND, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECOND, TimeUnit.SECONDS)
                    .hostnameVerifier(new TrustAllHostnameVerifier())
                    .addInterceptor(mInterceptor)
                    .eventListener(mEventListener)
                    .build();
        }
        return mClient;
    }

    private Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request original = chain.request();
            Request.Builder builder = original.newBuilder();
            builder.addHeader(USER_AGENT, sUserAgent)
                    .addHeader("yame-source", "sshelper")
                    .addHeader("Content-Type", "application/json")
                    .build();

            // Token and expiry are read from UserManager on every request rather than kept here;
            // the expiry value read now is also the one checked after the response.
            String token = UserManager.getInstance().getToken();
            String tokenExpireTime = UserManager.getInstance().getTokenExpireTime();
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("token", token);
            }
            if(!TextUtils.isEmpty(tokenExpireTime)){
                builder.addHeader("tokenExpireTime", tokenExpireTime);
            }

            Request request = builder.build();

            // The log text is gathered across the whole call and written once at the end, so
            // request and response appear in one entry.
            StringBuilder logBuilder = new StringBuilder();
            if (request.url() != null) {
                logBuilder.append("request: url = " + request.url());
                logBuilder.append("\n");
            }
            logBuilder.append("token");
            logBuilder.append(" = ");
            // token 不写入日志
            logBuilder.append(TextUtils.isEmpty(token) ? token : "***");
            logBuilder.append("\n");

            if (request.body() != null && request.body() instanceof RequestBody) {
                RequestBody requestBody = request.body();
                Buffer buffer = new Buffer();
                // The body is serialised into an Okio Buffer and decoded as UTF-8 so it can be
                // logged and, for non-form bodies, rebuilt.
                requestBody.writeTo(buffer);
                String srcBuffer = buffer.readString(CHARSET_UTF8);
                if (!TextUtils.isEmpty(srcBuffer)) {
                    logBuilder.append("parameters = ");
                    logBuilder.append(SECRET_FIELD.matcher(srcBuffer).replaceAll(SECRET_MASK));
                    logBuilder.append("\n");
                    // Only the JSON or text bodies are resent as JSON; form and multipart ones go
                    // as they are.
                    if (!(requestBody instanceof FormBody) && !(requestBody instanceof MultipartBody)) {
                        // Same text and the original method, but labelled
                        // application/json;charset=UTF-8, so a plain-text body also goes out as
                        // JSON; an empty body is never rebuilt.
                        RequestBody jsonRequestBody = RequestBody.create(sMediaType, srcBuffer);
                        builder.method(request.method(), jsonRequestBody);
                    }
                }
            }

            // What is sent is the builder's final state: the added headers plus, where set, the
            // rebuilt JSON body.
            Response response = chain.proceed(builder.build());
            Response.Builder responseBuilder = response.newBuilder();
            // logResponse shares the original body with response, so reading it below uses that
            // body up, which is why a new body is attached to the returned response.
            Response logResponse = responseBuilder.build();

            /**
             *  判断token是否过期，
             *  过期则刷新token
             */
            Headers headers = response.headers();
            if(headers != null && StringUtil.isNotEmpty(tokenExpireTime)){
                // tokenExpireTime must be a decimal count of epoch milliseconds; e.g. an expiry of
                // 1000 with the clock at 1500 queues a refresh, while this response is still
                // returned as it came.
                long time = Long.parseLong(tokenExpireTime);
                long curTime = System.currentTimeMillis();
                if(curTime > time){
                    refreshToken();
                }
            }

            try {
                logBuilder.append("response: code = " + logResponse.code() + " message = " + logResponse.message());
                logBuilder.append("\n");
                if (response.body() != null) {
                    // string() reads the whole body into memory and closes it.
                    String reString = logResponse.body().string();
                    logBuilder.append("reString = ");
                    logBuilder.append(SECRET_FIELD.matcher(reString).replaceAll(SECRET_MASK));
                    MediaType mediaType = response.body().contentType();
                    if (mediaType == null) {
                        mediaType = sMediaType;
                    }
                    // The same text is wrapped again, keeping the server's content type or falling
                    // back to JSON, so callers can still read the body.
                    ResponseBody newResponseBody = ResponseBody.create(mediaType, reString);
                    responseBuilder.body(newResponseBody);
                    response = responseBuilder.build();
                }
            } catch (Exception e) {
                // If reading fails, the original response is returned, since response is only
                // replaced after the new body is built.
                e.printStackTrace();
                logBuilder.append("response: e = " + e);
                logBuilder.append("\n");
            }
            // 每次http请求都输出到logcat中并写入本地日志
            String logContent = logBuilder.toString();
            LogHelper.getInstance().i(YmTagConstant.TAG_NET, logContent);
            LogHelper.getInstance().writeLocalLog(YmTagConstant.TAG_NET, logContent);
            return response;
        }
    };

    /**
     * Only failures are logged; the connect start and end overrides just call super.
     */
    private EventListener mEventListener = new EventListener() {
        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            super.connectStart(call, inetSocketAddress, proxy);
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol);
        }

        @Override
        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
            super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            // A failed connection attempt logs here and the call's final failure logs again in
            // callFailed, so one call can leave several entries.
            logFailed(call, ioe);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            super.callFailed(call, ioe);
            logFailed(call, ioe);
        }

        private void logFailed(Call call, IOException ioe) {
            StringBuilder logBuilder;
            // Nothing is logged when the call, exception, request or URL is missing.
            if (call == null || ioe == null || call.request() == null) {
                return;
            }

            Request request = call.request();
            if (request.url() == null) {
                return;
            }

            logBuilder = new StringBuilder();
            logBuilder.append("request: url = " + request.url());
            logBuilder.append("\n");

            // call.request() is the request as given to the client, before the interceptor's
            // changes; only a FormBody field named parameters is written out.
            if (request.body() != null && request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                int size = formBody.size();
                for (int i = 0; i < size; i++) {
                    String name = formBody.name(i);
                    String value = formBody.value(i);
                    if (REQUEST_PARAMETERS.equals(name) && !TextUtils.isEmpty(value)) {
                        logBuilder.append("parameters = ");
                        logBuilder.append(value);
                        logBuilder.append("\n");
                    }
                }
            }
            logBuilder.append("response: ioe = " + ioe.getMessage());
            String logContent = logBuilder.toString();
            LogHelper.getInstance().e(YmTagConstant.TAG_NET, logContent);
            LogHelper.getInstance().writeLocalLog(YmTagConstant.TAG_NET, logContent);
        }
    };

    /**
     * Verifies the host name with the platform's default verifier
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


    /**
     * Static, set only by refreshToken; starting at 0 lets the first refresh through.
     */
    private static long mLastTimeRefreshToken = 0;

    // 两秒内最多刷新一次token
    private void refreshToken(){

        // Allows one refresh per two seconds, e.g. after one at 10,000 ms a call at 11,500 ms
        // returns (gap 1,500) and one at 12,000 ms goes ahead (gap 2,000).
        if(System.currentTimeMillis() - mLastTimeRefreshToken >= 1000 * 2){
            mLastTimeRefreshToken = System.currentTimeMillis();
        }else{
            return;
        }
        // The refresh goes through the same client and interceptor, so it carries the current
        // token headers, and its own response can call refreshToken again, which the two-second
        // gap limits.
        ApiMember apiMember = SXApiRequest.getInstance().create(ApiMember.class);
        retrofit2.Call<HttpTokenResponse> call = apiMember.refreshToken();
        call.enqueue(new Callback<HttpTokenResponse>() {
            @Override
            public void onResponse(retrofit2.Call<HttpTokenResponse> call, retrofit2.Response<HttpTokenResponse> response) {
                HttpTokenResponse tokenResponse = response.body();
                // Only a success carrying both a token and an expiry time changes anything;
                // failures and other responses are ignored.
                if(tokenResponse != null && tokenResponse.isSuccess()){
                    if(StringUtil.isNotEmpty(tokenResponse.getToken())
                            && StringUtil.isNotEmpty(tokenResponse.getExpireTime()) ){

                        LoginModel loginModel = UserSharePreferenceUtil.getInstance().getUserInfo();
                        if(loginModel != null){
                            loginModel.setExpireTime(tokenResponse.getExpireTime());
                            loginModel.setToken(tokenResponse.getToken());
                            // Written back so the new token and expiry persist with the user info.
                            UserSharePreferenceUtil.getInstance().setUserInfo(loginModel);

                        }else{
                            // With no stored user info the login screen is opened;
                            // FLAG_ACTIVITY_NEW_TASK is needed because it starts from the
                            // application context, not an activity.
                            Context context = GlobalApplication.getInstance();
                            if (context != null) {
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<HttpTokenResponse> call, Throwable t) {

            }
        });

    }

    public <T> T create(final Class<T> service) {
        // A new Retrofit is built on every call, but all share the one OkHttpClient, the base URL
        // in GlobalApplication.mBaseUrl and YmApiConverterFactory.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalApplication.mBaseUrl)
                .addConverterFactory(YmApiConverterFactory.create())
                .client(getOkHttpClient())
                .build();
        return retrofit.create(service);
    }

    /**
     * 将参数名与参数值组装成JSON字符串
     *
     * @param params      参数名
     * @param paramValues 参数值，个数须与参数名一致
     * @return JSON字符串，出错时返回null
     */
    public static String createRequestBody(String[] params, Object... paramValues) {
        try {
            JSONObject json = new JSONObject();
            // Null names or null values give "{}"; e.g. names {"a","b"} with values 1 and "x" give
            // {"a":1,"b":"x"}.
            if (params != null && paramValues != null) {
                if (params.length != paramValues.length) {
                    // This exception is not caught below and reaches the caller; only a
                    // JSONException makes the method return null.
                    throw new IllegalArgumentException("params.length must == paramValues.length");
                }
                int length = params.length;
                for (int i = 0; i < length; i++) {
                    json.put(params[i], paramValues[i]);
                }
            }

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
