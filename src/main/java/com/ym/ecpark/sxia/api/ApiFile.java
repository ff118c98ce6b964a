package com.ym.ecpark.sxia.api;

import com.ym.ecpark.sxia.mvvm.model.CarNumResponse;
import com.ym.ecpark.sxia.mvvm.model.FileUploadResponse;
import com.ym.ecpark.sxia.mvvm.model.LicenseBackResponse;
import com.ym.ecpark.sxia.mvvm.model.LicenseFontResponse;
import com.ym.ecpark.sxia.mvvm.model.OcrTextResponse;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Image upload and recognition. Every call is multipart with the image in the part "file".
 */
public interface ApiFile {

    /**
     * 上传一张安装照片，params 为 imgIndex（照片位置编码）和 id（工单id）
     */
    @Multipart
    @POST("/api/file/upload")
    Call<FileUploadResponse> uploadOneFile(@PartMap Map<String, String> params, @Part MultipartBody.Part file);

    // 车牌识别
    @Multipart
    @POST("/api/file/ocr/carno")
    Call<CarNumResponse> uploadOCRFileForCarNo(@Part MultipartBody.Part file);

    // 行驶证主页识别
    @Multipart
    @POST("/api/file/ocr/licensefont")
    Call<LicenseFontResponse> uploadOCRFileForLicenseFont(@Part MultipartBody.Part file);

    // 行驶证副页识别
    @Multipart
    @POST("/api/file/ocr/licenseback")
    Call<LicenseBackResponse> uploadOCRFileForLicenseBack(@Part MultipartBody.Part file);

    // 文字识别
    @Multipart
    @POST("/api/file/ocr/text")
    Call<OcrTextResponse> uploadOCRText(@Part MultipartBody.Part file);

}
