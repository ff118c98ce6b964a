/*
 * Uploads one image file to the backend as multipart data and reports the outcome through a
 * listener. Each upload method checks the path, wraps the file as an image part, builds a Retrofit
 * service on the shared base URL over a lazily created OkHttp client, and enqueues the call. The
 * client's interceptor adds user agent, source and token headers, logs the request and response,
 * and rebuilds the response body so the converter can still read it. Callbacks report success only
 * for a 2xx status with a non-null body whose isSuccess is true; every other outcome ends in
 * onUploadFailed.
 */
package com.ym.ecpark.sxia.commons.http;

import android.os.Build;
import android.text.TextUtils;

import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.BuildConfig;
import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiFile;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.utils.ResourceUtils;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.model.CarNumResponse;
import com.ym.ecpark.sxia.mvvm.model.FileUploadResponse;
import com.ym.ecpark.sxia.mvvm.model.LicenseBackResponse;
import com.ym.ecpark.sxia.mvvm.model.LicenseFontResponse;
import com.ym.ecpark.sxia.mvvm.model.OcrTextResponse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Holds one OkHttpClient per instance, so separate FileUpload objects each build their own client
 * and interceptor.
 */
public class FileUpload {
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    public static final String UTF8 = "UTF-8";
    private static final String USER_AGENT = "User-Agent";
    /**
     * Set once in the static block and left empty if building it throws.
     */
    public static String sUserAgent;
    /**
     * JSON UTF-8 type that the interceptor uses when a response has no Content-Type.
     */
    public static MediaType sMediaType;
    /**
     * This connect value also serves as the write timeout in getOkHttpClient.
     */
    private static final int CONNECT_TIMEOUT_SECOND = 30;
    private static final int READ_TIMEOUT_SECOND = 30;
    /**
     * Created on the first getOkHttpClient call and reused by every later upload from this
     * instance.
     */
    OkHttpClient mClient;
    public static final String REQUEST_PARAMETERS = "parameters";
    private static final String MEDIA_TYPE_JSON = "application/json;charset=UTF-8";

    static {
        // Each build field goes through StringUtil.getValueEncoded before concatenation, giving
        // the form SX/<version> (Linux; Android <release>; <model> Build/<id>).
        try {
            sUserAgent = "SX/" + BuildConfig.VERSION_NAME + " (Linux; Android " + StringUtil.getValueEncoded(Build.VERSION.RELEASE)
                    + "; " + StringUtil.getValueEncoded(Build.MODEL) + " Build/" + StringUtil.getValueEncoded(Build.ID) + ")";
            sMediaType = MediaType.parse(MEDIA_TYPE_JSON);
        } catch (Exception e) {
            // Catching here keeps a failure from aborting class initialisation; uploads then send
            // an empty user agent.
            sUserAgent = "";
        }
    }

    /**
     * Application interceptor registered on the client, run once per call before the network
     * layer, so it sees each request and response exactly once.
     */
    private Interceptor mInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Starts from a copy of the outgoing request so headers can be added without changing
            // the original.
            Request.Builder builder = chain.request().newBuilder();
            // Every request gets the agent, a fixed source value and a form-urlencoded
            // Content-Type header.
            builder.addHeader(FileUpload.USER_AGENT, sUserAgent)
                    .addHeader("yame-source", "sshelper")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            // The token is read on every request, so a login or logout between uploads takes
            // effect at once; an empty token means no token header is sent.
            final String token = UserManager.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("token", token);
            }

            // This built request, carrying all the headers added above, is the one actually sent.
            Request request = builder.build();
            StringBuilder sb = new StringBuilder();

            if (request.url() != null) {
                sb.append("request: url = " + request.url());
                sb.append("\n");
            }

            // removeAll acts on a copy of the headers, so the request that goes out still carries
            // its token.
            if (request.headers() != null) {
                // keep the auth token out of the logs
                sb.append("headers = " + request.headers().newBuilder().removeAll("token").build());
            }

            // An IOException thrown here propagates through OkHttp and reaches the Retrofit
            // onFailure callback of the upload method.
            okhttp3.Response response = chain.proceed(request);

            // logResponse shares its body with response, so reading it below uses up the single
            // body stream for both.
            Response.Builder responseBuilder = response.newBuilder();
            Response logResponse = responseBuilder.build();

            sb.append("response: code = " + logResponse.code() + " message = " + logResponse.message());
            sb.append("\n");

            if (response.body() != null) {

                try {
                    // string() reads the whole body into memory; the body is then recreated from
                    // that text so the Retrofit converter downstream still has content to parse.
                    String reString = logResponse.body().string();
                    sb.append("reString = ");
                    sb.append(reString);
                    MediaType mediaType = response.body().contentType();
                    // A missing Content-Type falls back to JSON UTF-8, so the rebuilt body still
                    // has a media type.
                    if (mediaType == null) {
                        mediaType = sMediaType;
                    }
                    // Creating a body from a String encodes it with the media type's charset, or
                    // UTF-8 when none is declared.
                    ResponseBody newResponseBody = ResponseBody.create(mediaType, reString);
                    responseBuilder.body(newResponseBody);
                    response = responseBuilder.build();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The same text goes to LogHelper's info output and to its writeLocalLog store under
            // the network tag.
            String logContent = sb.toString();
            LogHelper.getInstance().i(YmTagConstant.TAG_NET, logContent);
            LogHelper.getInstance().writeLocalLog(YmTagConstant.TAG_NET, logContent);
            return response;
        }
    };

    /**
     * Builds the client only on the first call, with 30-second connect, write and read timeouts
     * and the logging interceptor; later calls return the same object.
     */
    public OkHttpClient getOkHttpClient() {
        if (null == mClient) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECOND, TimeUnit.SECONDS)
                    .writeTimeout(CONNECT_TIMEOUT_SECOND, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECOND, TimeUnit.SECONDS)
                    .addInterceptor(mInterceptor)
                    .build();
        }
        return mClient;
    }

    /**
     * Uploads an image tied to an order: the part is named file and the map carries imgIndex and
     * id. An empty path or a missing file returns at once without calling the listener, so callers
     * waiting on it get no callback. A new Retrofit object is built on each call, but it reuses
     * this instance's OkHttpClient.
     */
    public void uploadFile(String imgIndex, String orderId, String filePath, final FileUploadListener listener) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);

        // HashMap accepts null values, so a null imgIndex or orderId is passed to uploadOneFile
        // unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("imgIndex", imgIndex);
        params.put("id", orderId);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalApplication.mBaseUrl)
                .addConverterFactory(YmApiConverterFactory.create())
                .client(getOkHttpClient())
                .build();

        ApiFile apiFile = retrofit.create(ApiFile.class);
        Call<FileUploadResponse> call = apiFile.uploadOneFile(params, part);
        // enqueue returns at once; later exactly one of the two callbacks below runs, outside the
        // caller's stack.
        call.enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, retrofit2.Response<FileUploadResponse> response) {
                // isSuccessful covers HTTP 200-299 only; a failure the server reports inside a 2xx
                // reply shows up as a body whose isSuccess is false.
                if (response.isSuccessful()) {
                    FileUploadResponse uploadResponse = response.body();
                    if (uploadResponse != null) {
                        // On server-side success the returned path is logged, and the whole
                        // response object goes to the listener.
                        if (uploadResponse.isSuccess()) {
                            String uploadUrl = uploadResponse.getPath();
                            LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "RecordInfoActivity uploadFile onResponse uploadUrl = " + uploadUrl);
                            if (listener != null) {
                                listener.onUploadSuccess(uploadResponse);
                            }
                        } else {
                            // The server rejected the upload: its result and msg are logged, and
                            // its msg is forwarded to the listener as the error text.
                            LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity uploadFile onResponse " +
                                    " result = " + uploadResponse.getResult() + " msg = " + uploadResponse.getMsg());
                            if (listener != null) {
                                listener.onUploadFailed(uploadResponse.getMsg());
                            }
                        }

                    } else {
                        // A 2xx reply with a null body gets the generic upload-failed string
                        // resource.
                        if (listener != null) {
                            listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                        }
                    }
                } else {
                    // A non-2xx status gets the same generic message; the HTTP code is not passed
                    // on.
                    if (listener != null) {
                        listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                    }
                }
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                // Timeouts, IO errors from the interceptor chain and conversion errors all end
                // here with the generic message.
                LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity onFailure t = " + t);
                if (listener != null) {
                    listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                }
            }
        });
    }

    /**
     * Same flow as uploadFile, but it sends only the image part, through
     * ApiFile.uploadOCRFileForCarNo, and hands a CarNumResponse to the listener. An empty path or
     * a missing file returns without a callback.
     */
    public void uploadOCRFileForCarNo(String filePath, final FileUploadListener listener) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalApplication.mBaseUrl)
                .addConverterFactory(YmApiConverterFactory.create())
                .client(getOkHttpClient())
                .build();

        ApiFile apiFile = retrofit.create(ApiFile.class);
        Call<CarNumResponse> call = apiFile.uploadOCRFileForCarNo(part);
        call.enqueue(new Callback<CarNumResponse>() {
            @Override
            public void onResponse(Call<CarNumResponse> call, retrofit2.Response<CarNumResponse> response) {
                // Unlike uploadFile, the response is null-checked here; a null response takes the
                // generic failure path.
                if (response != null && response.isSuccessful()) {
                    CarNumResponse uploadResponse = response.body();
                    if (uploadResponse != null) {
                        if (uploadResponse.isSuccess()) {
                            if (listener != null) {
                                // Nothing is logged on success here; the listener gets the full
                                // response and reads the recognised data from it.
                                listener.onUploadSuccess(uploadResponse);
                            }
                        } else {
                            LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity uploadFile onResponse " +
                                    " result = " + uploadResponse.getResult() + " msg = " + uploadResponse.getMsg());
                            if (listener != null) {
                                listener.onUploadFailed(uploadResponse.getMsg());
                            }
                        }

                    } else {
                        if (listener != null) {
                            listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                    }
                }
            }

            @Override
            public void onFailure(Call<CarNumResponse> call, Throwable t) {
                LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity onFailure t = " + t);
                if (listener != null) {
                    listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                }
            }
        });
    }

    /**
     * Sends only the image part through uploadOCRFileForLicenseFont; on success the listener
     * receives a LicenseFontResponse, and the failure mapping matches the other upload methods.
     */
    public void uploadOCRFileForLicenseFont(String filePath, final FileUploadListener listener) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalApplication.mBaseUrl)
                .addConverterFactory(YmApiConverterFactory.create())
                .client(getOkHttpClient())
                .build();

        ApiFile apiFile = retrofit.create(ApiFile.class);
        Call<LicenseFontResponse> call = apiFile.uploadOCRFileForLicenseFont(part);
        call.enqueue(new Callback<LicenseFontResponse>() {
            @Override
            public void onResponse(Call<LicenseFontResponse> call, retrofit2.Response<LicenseFontResponse> response) {
                if (response != null && response.isSuccessful()) {
                    LicenseFontResponse uploadResponse = response.body();
                    if (uploadResponse != null) {
                        if (uploadResponse.isSuccess()) {
                            if (listener != null) {
                                listener.onUploadSuccess(uploadResponse);
                            }
                        } else {
                            // The server-side rejection is logged with its result code, and the
                            // listener gets only the msg text.
                            LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity uploadFile onResponse " +
                                    " result = " + uploadResponse.getResult() + " msg = " + uploadResponse.getMsg());
                            if (listener != null) {
                                listener.onUploadFailed(uploadResponse.getMsg());
                            }
                        }

                    } else {
                        if (listener != null) {
                            listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                    }
                }
            }

            @Override
            public void onFailure(Call<LicenseFontResponse> call, Throwable t) {
                LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity onFailure t = " + t);
                if (listener != null) {
                    listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                }
            }
        });
    }

    /**
     * Sends only the image part through uploadOCRFileForLicenseBack and delivers a
     * LicenseBackResponse; the path checks, client reuse and outcome mapping are the same as in
     * the methods above.
     */
    public void uploadOCRFileForLicenseBack(String filePath, final FileUploadListener listener) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalApplication.mBaseUrl)
                .addConverterFactory(YmApiConverterFactory.create())
                .client(getOkHttpClient())
                .build();

        ApiFile apiFile = retrofit.create(ApiFile.class);
        // Each call builds a fresh Retrofit service object, but all of them share mClient and so
        // the same interceptor and timeouts.
        Call<LicenseBackResponse> call = apiFile.uploadOCRFileForLicenseBack(part);
        call.enqueue(new Callback<LicenseBackResponse>() {
            @Override
            public void onResponse(Call<LicenseBackResponse> call, retrofit2.Response<LicenseBackResponse> response) {
                if (response != null && response.isSuccessful()) {
                    LicenseBackResponse uploadResponse = response.body();
                    if (uploadResponse != null) {
                        if (uploadResponse.isSuccess()) {
                            if (listener != null) {
                                listener.onUploadSuccess(uploadResponse);
                            }
                        } else {
                            LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity uploadFile onResponse " +
                                    " result = " + uploadResponse.getResult() + " msg = " + uploadResponse.getMsg());
                            if (listener != null) {
                                listener.onUploadFailed(uploadResponse.getMsg());
                            }
                        }

                    } else {
                        if (listener != null) {
                            listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                    }
                }
            }

            @Override
            public void onFailure(Call<LicenseBackResponse> call, Throwable t) {
                LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity onFailure t = " + t);
                if (listener != null) {
                    listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                }
            }
        });
    }

    /**
     * Sends only the image part through ApiFile.uploadOCRText and delivers an OcrTextResponse on
     * server-side success.
     */
    public void uploadOCRFileForText(String filePath, final FileUploadListener listener) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        RequestBody fileRQ = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalApplication.mBaseUrl)
                .addConverterFactory(YmApiConverterFactory.create())
                .client(getOkHttpClient())
                .build();

        ApiFile apiFile = retrofit.create(ApiFile.class);
        Call<OcrTextResponse> call = apiFile.uploadOCRText(part);
        call.enqueue(new Callback<OcrTextResponse>() {
            @Override
            public void onResponse(Call<OcrTextResponse> call, retrofit2.Response<OcrTextResponse> response) {
                // A null response, a non-2xx status or a null body all lead to the generic
                // upload-failed string.
                if (response != null && response.isSuccessful()) {
                    OcrTextResponse uploadResponse = response.body();
                    if (uploadResponse != null) {
                        if (uploadResponse.isSuccess()) {
                            if (listener != null) {
                                listener.onUploadSuccess(uploadResponse);
                            }
                        } else {
                            LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity uploadFile onResponse " +
                                    " result = " + uploadResponse.getResult() + " msg = " + uploadResponse.getMsg());
                            if (listener != null) {
                                listener.onUploadFailed(uploadResponse.getMsg());
                            }
                        }

                    } else {
                        if (listener != null) {
                            listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                    }
                }
            }

            @Override
            public void onFailure(Call<OcrTextResponse> call, Throwable t) {
                // Failures before any response, including converter errors, reach the listener
                // with the generic message rather than the Throwable.
                LogHelper.getInstance().e(YmTagConstant.TAG_TRACK, "RecordInfoActivity onFailure t = " + t);
                if (listener != null) {
                    listener.onUploadFailed(ResourceUtils.getInstance().getString(R.string.upload_file_failed));
                }
            }
        });
    }

    /**
     * Callback shared by all upload methods, which use it as a raw type, so onUploadSuccess
     * receives whichever response class the method parsed and the caller must cast. One of the two
     * methods runs for each enqueued upload, and neither runs when the path is empty or the file
     * is missing.
     */
    public interface FileUploadListener<T> {
        void onUploadSuccess(T resp);

        void onUploadFailed(String errorMsg);
    }
}
