/*
 * Declares the HTTP endpoints of a REST backend as a Retrofit interface. Each method only
 * describes a request: a Retrofit instance turns it into a Call, and nothing is sent until the
 * caller executes or enqueues that Call. Most methods take a signature string that is sent
 * unchanged as the Authorization header, while getUser, getVersion, recoveryPassword and
 * updateProfile send no header. Responses are converted into the model and entity types by the
 * Retrofit instance's converter, except recoveryPassword and updateProfile, which return the raw
 * body. Paths starting with a slash resolve from the host root of the base URL, and the others
 * resolve relative to its path.
 */
package com.apps.dacodes.exane.api;

import com.apps.dacodes.exane.entities.UserEntity;
import com.apps.dacodes.exane.entities.VersionEntity;
import com.apps.dacodes.exane.models.BannerResponse;
import com.apps.dacodes.exane.models.BillingResponse;
import com.apps.dacodes.exane.models.GetPointsResponse;
import com.apps.dacodes.exane.models.LogInResponse;
import com.apps.dacodes.exane.models.PointsResponse;
import com.apps.dacodes.exane.models.PostBillingResponse;
import com.apps.dacodes.exane.models.PutReportsResponse;
import com.apps.dacodes.exane.models.QuestionsResponse;
import com.apps.dacodes.exane.models.ScoreResponse;
import com.apps.dacodes.exane.models.SuscriptionResponse;
import com.apps.dacodes.exane.models.UpdateProfileResponse;
import com.apps.dacodes.exane.models.UpdateScoreResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface WebServices {

    /**
     * Username and password are sent as form-encoded body fields, not in the URL.
     */
    @POST("api/login/")
    @FormUrlEncoded
    Call<LogInResponse> logIn(@Header("Authorization") String signature, @Field("username") String username, @Field("password") String password);

    @GET("api/users/{id}")
    Call<UserEntity> getUser(@Path("id") int id);

    /**
     * Both ids fill one path segment joined by a comma, so typeId 3 and userId 17 request
     * /api/questions_user/3,17.
     */
    @GET("/api/questions_user/{typeId},{userId}")
    Call<QuestionsResponse> getQuestions(@Header("Authorization") String signature, @Path("typeId") int typeId, @Path("userId") int userId);

    /**
     * A form-encoded PUT. The user id is sent twice, as user_id in the path and as the user field,
     * and all nine body values are integers.
     */
    @PUT("api/score/{user_id}")
    @FormUrlEncoded
    Call<UpdateScoreResponse> updateScore(@Header("Authorization") String signature, @Path("user_id") int user_id, @Field("score") int score, @Field("type") int type, @Field("meta") int meta,
                                          @Field("racha") int racha, @Field("days") int days, @Field("start_day") int start_day,
                                          @Field("total_correctas") int total_correctas, @Field("last_day") int last_day, @Field("user") int user);

    @GET("api/version_app/")
    Call<VersionEntity> getVersion();

    /**
     * Returns the raw ResponseBody, which the caller has to close after reading so the underlying
     * connection is released.
     */
    @FormUrlEncoded
    @POST("api/recover_pass/")
    Call<ResponseBody> recoveryPassword(@Field("email") String email);

    @GET("/api/suscriptions/")
    Call<SuscriptionResponse> getSuscription(@Header("Authorization") String signature);

    /**
     * Same response type as getSuscription, but narrowed by the type id placed in the path.
     */
    @GET("/api/suscriptions/{typeId}")
    Call<SuscriptionResponse> getSuscription_type(@Header("Authorization") String signature, @Path("typeId") int typeId);

    @GET("/api/banners/")
    Call<BannerResponse> getBanner(@Header("Authorization") String signature);

    /**
     * Multipart request: the caller wraps each text value in a RequestBody, while gender is given
     * as an int and turned into a part by the converter.
     */
    @Multipart
    @POST("api/users/")
    Call<UpdateProfileResponse> signUp(@Header("Authorization") String signature, @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("city") RequestBody city,
                                       @Part("university") RequestBody university, @Part("username") RequestBody username, @Part("password") RequestBody password, @Part("gender") int gender);

    @GET("/api/billings/{userId}")
    Call<BillingResponse> getBilling(@Header("Authorization") String signature, @Path("userId") int userId);

    @FormUrlEncoded
    @POST("/api/billings/")
    Call<PostBillingResponse> postBilling(@Header("Authorization") String signature, @Field("title") String title, @Field("quantity") int quantity, @Field("active") int active, @Field("user") int user, @Field("suscription") int suscription);

    @GET("/api/score/{typeId}")
    Call<ScoreResponse> getScore(@Header("Authorization") String signature, @Path("typeId") int typeId);

    /**
     * Sends no Authorization header, and its form field names differ from those the other
     * endpoints use for the same user id.
     */
    @FormUrlEncoded
    @POST("api/update_profile/")
    Call<ResponseBody> updateProfile(@Field("usuario") int user, @Field("ciudad") String ciudad, @Field("genero") int genero,
                                     @Field("facultad") String facultad, @Field("especialidad") String especialidad, @Field("edad") int edad);

    @GET("/api/points/{typeId}")
    Call<GetPointsResponse> getPoints(@Header("Authorization") String signature, @Path("typeId") int typeId);

    /**
     * Despite its name this is a POST. It sends the same four fields as putReports, but to
     * api/points/.
     */
    @FormUrlEncoded
    @POST("api/points/")
    Call<PointsResponse> putPoints(@Header("Authorization") String signature, @Field("user") int user,
                                   @Field("question") int question, @Field("text") String text, @Field("answer") int answer);

    @FormUrlEncoded
    @POST("api/reports/")
    Call<PutReportsResponse> putReports(@Header("Authorization") String signature, @Field("user") int user,
                                   @Field("question") int question, @Field("text") String text, @Field("answer") int answer);
}
