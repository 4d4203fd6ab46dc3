/*
 * Wraps a Retrofit web API so that every request reports back through one listener interface. Each
 * public request method builds a Call from the WebServices interface and enqueues it
 * asynchronously. It then turns the outcome into either onResponse or onFailError, tagged with an
 * integer request code so one listener can tell the results apart. Successes carry the parsed
 * body, HTTP errors carry the status code and a Spanish message, and transport failures carry -1
 * plus a connectivity-aware message from failMessage. All methods share the listener, the context
 * used for strings and connectivity checks, and the cancel flag, which swallows one
 * transport-failure report.
 */
package com.apps.dacodes.exane.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.api.WebServices;
import com.apps.dacodes.exane.entities.UserEntity;
import com.apps.dacodes.exane.entities.VersionEntity;
import com.apps.dacodes.exane.models.BannerResponse;
import com.apps.dacodes.exane.models.BillingResponse;
import com.apps.dacodes.exane.models.GetPointsResponse;
import com.apps.dacodes.exane.models.LogInResponse;
import com.apps.dacodes.exane.models.PostBillingResponse;
import com.apps.dacodes.exane.models.PutReportsResponse;
import com.apps.dacodes.exane.models.QuestionsResponse;
import com.apps.dacodes.exane.models.ScoreResponse;
import com.apps.dacodes.exane.models.SuscriptionResponse;
import com.apps.dacodes.exane.models.UpdateProfileResponse;
import com.apps.dacodes.exane.models.UpdateScoreResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitWebServices {

	/**
	 * Created once in the constructor from the Retrofit instance; every request method builds its
	 * Call from it, so all calls share one OkHttp client, its interceptors and its timeouts.
	 */
	private WebServices service;
	/**
	 * Used for string resources in failMessage, for the connectivity service in hasInternet and as
	 * the owner of the dialog in showDialog; an AlertDialog needs a context that can show windows,
	 * such as an Activity.
	 */
	private Context mContext;
	/**
	 * Read by getRetrofit, so the constructor must assign it before building the Retrofit
	 * instance.
	 */
	private String apiBaseUrl;
	private String logTag;
	private DefaultResponseListeners defaultResponseListeners;


	/**
	 * Request codes passed as the first argument of both listener methods. GET_SUSCRIPTION is
	 * reported by both getSuscription and getSuscription_Type, so a listener cannot tell those two
	 * apart by code. The private codes still reach the listener, but outside callers can only
	 * match them by their raw values 9, 10, 12 and 13.
	 */
	public static final int LOGIN = 1;
	public static final int SIGNUP = 2;
	public static final int GET_QUESTIONS = 3;
	public static final int GET_SCORE = 4;
	public static final int POST_SCORE = 5;
	public static final int POST_REPORT = 6;
	public static final int GET_BILLING =  7;
	public static final int GET_SUSCRIPTION =  8;
	private static final int GET_POINTS =  9;
	private static final int POST_BILLING = 10;
	public static final int GET_BANNER = 11;
	private static final int	UPDATE_PROFILE= 12;
	private static final int RECOVERY_PASSWORD = 13;
	public static final int GET_USER_INFO = 14;
	public static final int GET_VERSION_APP = 15;

	/**
	 * When true, the next onFailure of any request skips its error report and resets the flag to
	 * false, so one set suppresses exactly one transport failure. Successful and HTTP-error
	 * responses never read it. The field is package-private, so other classes in this package can
	 * set it.
	 */
	boolean cancel = false;

	/**
	 * Application interceptor that forwards each request and logs the HTTP status code of the
	 * response under the tag OKHTTP.
	 */
	private static class HttpInterceptor implements Interceptor {

		public HttpInterceptor() {
		}

		@Override
		public okhttp3.Response intercept(Chain chain) throws IOException {
			Request request = chain.request();
			Request newRequest;

			// Produces a request equal to the original; headers added to this builder would reach
			// every request the service makes.
			newRequest = request.newBuilder()
					.build();

			okhttp3.Response response = chain.proceed(newRequest);

			String code = String.valueOf(response.code());

			// Logged at error level for every status, including 200, so successful calls also show
			// up in error logs.
			Log.e("OKHTTP", code);

			return response;
		}
	}

	/**
	 * Only getQuestions reads it, for the token; every other request sends an empty string in the
	 * token position.
	 */
	AppController appController;

	/**
	 * The base URL comes from the base_url string resource. It must be assigned before getRetrofit
	 * runs, because Retrofit's builder rejects a null base URL and one that does not end in a
	 * slash.
	 */
	public RetrofitWebServices(String logTag, Context context, DefaultResponseListeners defaultResponseListeners, AppController appController){
		this.apiBaseUrl = context.getResources().getString(R.string.base_url);
		this.service = getRetrofit().create(WebServices.class);
		this.logTag = logTag;
		this.mContext = context;
		this.appController = appController;
		this.defaultResponseListeners = defaultResponseListeners;
	}


	/**
	 * Builds the client with two application interceptors, which run in the order added: the
	 * status logger wraps the BASIC logger. Connect and read timeouts are 30 seconds. A timeout
	 * reaches onFailure as SocketTimeoutException, which failMessage maps to the
	 * interrupted-connection message.
	 */
	private Retrofit getRetrofit(){
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		// Request bodies carry credentials, so only the request line and status are logged
		interceptor.level(HttpLoggingInterceptor.Level.BASIC);
		OkHttpClient.Builder client = new OkHttpClient.Builder();
		client.addInterceptor(new HttpInterceptor())
				.addInterceptor(interceptor);

		// The write timeout is not set, so it stays at OkHttp's default.
		client.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);

		OkHttpClient okHttpClient = client.build();

		return new Retrofit.Builder()
				.baseUrl(apiBaseUrl)
				.addConverterFactory(GsonConverterFactory.create())
				.client(okHttpClient)
				.build();
	}


	/**
	 * Callback contract for every request. onResponse gets the request code, the HTTP reason
	 * phrase and the deserialized body, which Retrofit can leave null for an empty 2xx body.
	 * onFailError gets the request code, the HTTP status or -1 for a transport failure, and a
	 * message; updateProfile alone reports 2 instead. With Retrofit on Android, enqueue callbacks
	 * arrive on the main thread, so listeners may touch views directly.
	 */
	public interface DefaultResponseListeners{
		void onResponse(int requestCode, String description, Object response);
		void onFailError(int requestCode, int errorCode, String description);
	}

	/**
	 * A successful response reaches the listener with the raw ResponseBody as the response object.
	 */
	public void recoveryPassword(String email){
		// Sends no token. Any 2xx status counts as success; every other status gets one fixed
		// message regardless of the server's error body.
		Call<ResponseBody> call = service.recoveryPassword(email);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// isSuccessful covers the whole 200–299 range, unlike the switch-based methods
				// below, which accept only 200 and 201.
				if(response.isSuccessful())
					defaultResponseListeners.onResponse(RECOVERY_PASSWORD, response.message(), response.body());
				else
					defaultResponseListeners.onFailError(RECOVERY_PASSWORD, response.code(), "No se pudo completar la acción");
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(RECOVERY_PASSWORD,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Sends only the numeric id with no token. A non-2xx status reports the HTTP code and a fixed
	 * message, not the server's error body.
	 */
	public void getUserinfo(int id ){
		Call<UserEntity> call = service.getUser(id);
		call.enqueue(new Callback<UserEntity>() {
			@Override
			public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
				if(response.isSuccessful())
					defaultResponseListeners.onResponse(GET_USER_INFO, response.message(), response.body());
				else
					defaultResponseListeners.onFailError(GET_USER_INFO, response.code(), "No se puede obtener la informacion del usuario");
			}

			@Override
			public void onFailure(Call<UserEntity> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_USER_INFO,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Takes no parameters. A 2xx body becomes the listener's response object as a VersionEntity;
	 * any other status reports a fixed message.
	 */
	public void getVersionApp(){
		Call<VersionEntity> call = service.getVersion();
		call.enqueue(new Callback<VersionEntity>() {
			@Override
			public void onResponse(Call<VersionEntity> call, Response<VersionEntity> response) {
				if(response.isSuccessful())
					defaultResponseListeners.onResponse(GET_VERSION_APP, response.message(), response.body());
				else
					defaultResponseListeners.onFailError(GET_VERSION_APP, response.code(),"No se pudo obtener la version de la app");
			}

			@Override
			public void onFailure(Call<VersionEntity> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_VERSION_APP,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	public void updateProfile(int id, String city, String university, int gender, String specialty, int age){
		// The service takes gender before university, which is the reverse of this method's
		// parameter order. Keep the order when editing either side.
		Call<ResponseBody> call = service.updateProfile(id ,city, gender,  university, specialty, age);
		// On failure, the errorCode is always 2 rather than the HTTP status or -1. On an HTTP
		// error, the description is the raw code string from parseError, for example "409", or
		// "400" when the body has no code. It does not go through errorMessage.
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if(response.isSuccessful())
					defaultResponseListeners.onResponse(UPDATE_PROFILE, response.message(), response.body());
				else
					defaultResponseListeners.onFailError(UPDATE_PROFILE, 2, parseError(response.errorBody()));
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(UPDATE_PROFILE, 2, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Sends an empty token string. Only status 200 counts as success, so a 201 from the login
	 * endpoint would fall to the default branch and be reported as a failure.
	 */
	public void logIn(String email, String password){
		Call<LogInResponse> call = service.logIn("",email,password);
		call.enqueue(new Callback<LogInResponse>() {
			@Override
			public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(LOGIN, response.raw().message(),response.body());
						break;
					case 400:
						// For a 400 error body such as {"data":{"error":"407"}}, parseError yields
						// "407" and errorMessage turns it into "El usuario ya existe". A body
						// without that shape yields "400", which errorMessage does not list, so
						// the description is empty.
						defaultResponseListeners.onFailError(LOGIN,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(LOGIN,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(LOGIN,response.code(), "No se pudo completar la acción");
						break;
				}
			}

			@Override
			public void onFailure(Call<LogInResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(LOGIN,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Sends an empty token string. Both 200 and 201 count as success; 400 goes through parseError
	 * and errorMessage, 500 and any other status get fixed texts, and a transport failure reports
	 * -1.
	 */
	public void putReports(int user_id, int question_id, String coment, int report){
		Call<PutReportsResponse> call = service.putReports("", user_id,question_id,coment, report);
		call.enqueue(new Callback<PutReportsResponse>() {
			@Override
			public void onResponse(Call<PutReportsResponse> call, Response<PutReportsResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(POST_REPORT, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(POST_REPORT, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(POST_REPORT,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(POST_REPORT,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(POST_REPORT,response.code(), "No se pudo completar la acción");
						break;
				}
			}

			@Override
			public void onFailure(Call<PutReportsResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(POST_REPORT,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}


	/**
	 * Each text field is wrapped in its own text/plain RequestBody, as a multipart form expects;
	 * gender goes through as a plain int. A null string fails inside RequestBody.create before any
	 * request is sent.
	 */
	public void signUp(String name, String email, String city, String university, String username, String password, int gender){
		RequestBody n = RequestBody.create(MediaType.parse("text/plain"), name);
		RequestBody e = RequestBody.create(MediaType.parse("text/plain"), email);
		RequestBody c = RequestBody.create(MediaType.parse("text/plain"), city);
		RequestBody u = RequestBody.create(MediaType.parse("text/plain"), university);
		RequestBody un = RequestBody.create(MediaType.parse("text/plain"), username);
		RequestBody p =   RequestBody.create(MediaType.parse("text/plain"), password);
		// Sends an empty token string. The response maps to SIGNUP with the same 200/201, 400 and
		// 500 branches as the methods around it.
		Call<UpdateProfileResponse> call = service.signUp("", n, e, c, u, un, p, gender);
		call.enqueue(new Callback<UpdateProfileResponse>() {
			@Override
			public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(SIGNUP, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(SIGNUP, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(SIGNUP,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(SIGNUP,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(SIGNUP,response.code(), "No se pudo completar la acción");
						break;
				}
			}

			@Override
			public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(SIGNUP,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	public void getQuestions(int typeId, int userId){
		// This is the only request that sends the stored token from appController; all the others
		// send an empty string in the same position.
		Call<QuestionsResponse> call = service.getQuestions(appController.getToken(),typeId,userId);
		call.enqueue(new Callback<QuestionsResponse>() {
			@Override
			public void onResponse(Call<QuestionsResponse> call, Response<QuestionsResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(GET_QUESTIONS, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(GET_QUESTIONS, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(GET_QUESTIONS,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(GET_QUESTIONS,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(GET_QUESTIONS,response.code(), "No se pudo completar la acción");
						break;
				}
			}

			@Override
			public void onFailure(Call<QuestionsResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_QUESTIONS,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	public void updateScore(int user_id, int score, int meta, int racha, int days, int start_day, int total_correctas, int last_day){
		// user_id is sent twice, in the path and as the user field, and 0 fills the type field.
		// Both user_id positions change together if the signature changes.
		Call<UpdateScoreResponse> call = service.updateScore("",user_id, score, 0, meta, racha, days, start_day, total_correctas, last_day,user_id);
		// Success is 200 or 201, and the parsed UpdateScoreResponse goes to the listener under
		// POST_SCORE; error handling follows the shared switch pattern.
		call.enqueue(new Callback<UpdateScoreResponse>() {
			@Override
			public void onResponse(Call<UpdateScoreResponse> call, Response<UpdateScoreResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(POST_SCORE, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(POST_SCORE, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(POST_SCORE,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(POST_SCORE,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(POST_SCORE,response.code(), "No se pudo completar la acción");
						break;
				}
			}

			@Override
			public void onFailure(Call<UpdateScoreResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(POST_SCORE,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Sends an empty token and the id; the results arrive under GET_SCORE through the same status
	 * switch as the other score and billing calls.
	 */
	public void getScore(int id){
		Call<ScoreResponse> call = service.getScore("",id);
		call.enqueue(new Callback<ScoreResponse>() {
			@Override
			public void onResponse(Call<ScoreResponse> call, Response<ScoreResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(GET_SCORE, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(GET_SCORE, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(GET_SCORE,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(GET_SCORE,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(GET_SCORE,response.code(), "No se pudo completar la acción");
						break;
				}
			}

			@Override
			public void onFailure(Call<ScoreResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_SCORE,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Reports under the private code GET_POINTS, so listeners outside this class must match the
	 * raw value 9.
	 */
	public void getPoints(int id){
		Call<GetPointsResponse> call = service.getPoints("",id);
		call.enqueue(new Callback<GetPointsResponse>() {
			@Override
			public void onResponse(Call<GetPointsResponse> call, Response<GetPointsResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(GET_POINTS, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(GET_POINTS, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(GET_POINTS,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(GET_POINTS,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(GET_POINTS,response.code(), "No se pudo completar la acción");
						break;
				}
			}

			@Override
			public void onFailure(Call<GetPointsResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_POINTS,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Its default-branch message, like those of getSuscription, getBanner and getSuscription_Type,
	 * ends in "billing" even where the request is not billing-related; listeners comparing message
	 * text should expect that.
	 */
	public void getBilling(int id){
		Call<BillingResponse> call = service.getBilling("",id);
		call.enqueue(new Callback<BillingResponse>() {
			@Override
			public void onResponse(Call<BillingResponse> call, Response<BillingResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(GET_BILLING, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(GET_BILLING, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(GET_BILLING,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(GET_BILLING,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(GET_BILLING,response.code(), "No se pudo completar la acción billing");
						break;
				}
			}

			@Override
			public void onFailure(Call<BillingResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_BILLING,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Passes the billing fields in the same order they arrive and reports under the private code
	 * POST_BILLING, value 10. 200 and 201 are successes.
	 */
	public void postBilling(String title, int quantity, int active, int user, int suscription){
		Call<PostBillingResponse> call = service.postBilling("", title, quantity,active,user,suscription);
		call.enqueue(new Callback<PostBillingResponse>() {
			@Override
			public void onResponse(Call<PostBillingResponse> call, Response<PostBillingResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(POST_BILLING, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(POST_BILLING, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(POST_BILLING,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(POST_BILLING,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(POST_BILLING,response.code(), "No se pudo completar la acción billing");
						break;
				}
			}

			@Override
			public void onFailure(Call<PostBillingResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(POST_BILLING,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

	/**
	 * Shares GET_SUSCRIPTION with getSuscription_Type, so a listener that needs to know which one
	 * answered must track that itself.
	 */
	public void getSuscription(){
		Call<SuscriptionResponse> call =  service.getSuscription("");
		call.enqueue(new Callback<SuscriptionResponse>() {
			@Override
			public void onResponse(Call<SuscriptionResponse> call, Response<SuscriptionResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(GET_SUSCRIPTION, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(GET_SUSCRIPTION, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(GET_SUSCRIPTION,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(GET_SUSCRIPTION,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(GET_SUSCRIPTION,response.code(), "No se pudo completar la acción billing");
						break;
				}
			}

			@Override
			public void onFailure(Call<SuscriptionResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_SUSCRIPTION,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}

    /**
     * Sends only an empty token. The BannerResponse arrives under GET_BANNER; error branches match
     * the other switch-based methods.
     */
    public void getBanner(){
        Call<BannerResponse> call =  service.getBanner("");
        call.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                switch(response.code()){
                    case 200:
                        defaultResponseListeners.onResponse(GET_BANNER, response.raw().message(),response.body());
                        break;
                    case 201:
                        defaultResponseListeners.onResponse(GET_BANNER, response.raw().message(),response.body());
                        break;
                    case 400:
                        defaultResponseListeners.onFailError(GET_BANNER,response.code(), errorMessage(parseError(response.errorBody())));
                        break;
                    case 500:
                        defaultResponseListeners.onFailError(GET_BANNER,response.code(), "Error interno del servidor");
                        break;
                    default:
                        defaultResponseListeners.onFailError(GET_BANNER,response.code(), "No se pudo completar la acción billing");
                        break;
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {
                if(!cancel)
                    defaultResponseListeners.onFailError(GET_BANNER,-1, failMessage(t));
                else
                    cancel = false;
            }
        });
    }

	/**
	 * Same handling as getSuscription, but the server filters by the type parameter; the results
	 * also arrive as GET_SUSCRIPTION.
	 */
	public void getSuscription_Type(int type){
		Call<SuscriptionResponse> call =  service.getSuscription_type("",type);
		call.enqueue(new Callback<SuscriptionResponse>() {
			@Override
			public void onResponse(Call<SuscriptionResponse> call, Response<SuscriptionResponse> response) {
				switch(response.code()){
					case 200:
						defaultResponseListeners.onResponse(GET_SUSCRIPTION, response.raw().message(),response.body());
						break;
					case 201:
						defaultResponseListeners.onResponse(GET_SUSCRIPTION, response.raw().message(),response.body());
						break;
					case 400:
						defaultResponseListeners.onFailError(GET_SUSCRIPTION,response.code(), errorMessage(parseError(response.errorBody())));
						break;
					case 500:
						defaultResponseListeners.onFailError(GET_SUSCRIPTION,response.code(), "Error interno del servidor");
						break;
					default:
						defaultResponseListeners.onFailError(GET_SUSCRIPTION,response.code(), "No se pudo completar la acción billing");
						break;
				}
			}

			@Override
			public void onFailure(Call<SuscriptionResponse> call, Throwable t) {
				if(!cancel)
					defaultResponseListeners.onFailError(GET_SUSCRIPTION,-1, failMessage(t));
				else
					cancel = false;
			}
		});
	}


	/**
	 * Chooses among three messages. A SocketTimeoutException always gives the
	 * interrupted-connection text, even when the device is offline. For any other failure, it
	 * checks connectivity at the time of the callback, not when the request was sent: no active
	 * network gives error_conexion, otherwise error_conexion_1.
	 */
	private String failMessage(Throwable t){
		if(t instanceof SocketTimeoutException)
			return mContext.getString(R.string.conexion_interrumpida);
		else
			if(!hasInternet())
				return mContext.getString(R.string.error_conexion);
			else
				return mContext.getString(R.string.error_conexion_1);
	}


	/**
	 * Shows a fixed no-connection alert. It must be called on the main thread with a context that
	 * can host a dialog.
	 */
	public void showDialog(){
		AlertDialog.Builder builder;
		// From API 21 on, the platform Material alert theme is applied; older versions use the
		// default dialog theme.
		if (Build.VERSION.SDK_INT >= 21)
			builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Dialog_Alert);
		else
			builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.dialog_title_no_net)
				.setMessage(R.string.dialog_no_net)
				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					// Empty on purpose: AlertDialog buttons close the dialog on their own, so OK
					// only needs to dismiss it.
					public void onClick(DialogInterface dialog, int id) {
					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}


	/**
	 * Returns false when the connectivity service is unavailable or there is no active network. A
	 * network that is still connecting counts as available. Reading the active network needs the
	 * ACCESS_NETWORK_STATE permission.
	 */
	private boolean hasInternet(){
		ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr != null ? conMgr.getActiveNetworkInfo() : null;
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}


	/**
	 * Expects an error body shaped like {"data":{"error":...}} and returns the error value as a
	 * string; a numeric 407 becomes "407". Any other shape, or a read failure, leaves the default
	 * "400". Reading consumes the body, so it can be parsed only once per response.
	 */
	private String parseError(ResponseBody erroBody){
		String s = "400";

		try {
			JSONObject jObjError = new JSONObject(erroBody.string());
			// getJSONObject throws when "data" is missing or not an object, which the catch below
			// turns into the default.
			JSONObject data = jObjError.getJSONObject("data");

			// optString converts a number to its string form and falls back to "400" when the key
			// is absent.
			s = data.optString("error", "400");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Maps server error codes to user-facing text for the 400 branches. Only 401 through 412
	 * except 404 have entries; any other input, including parseError's default "400", returns an
	 * empty string.
	 */
	private String errorMessage(String code){
		String s = "";

		// A string switch compares with equals, so "407" matches but " 407" or "407.0" do not.
		switch (code){
			case "401":
				s = "Bad token";
				break;
			case "402":
				s = "Verifique todos los campos o cambie usuario";
				break;
			case "403":
				s = "dosnt exist forein key";
				break;
			case "405":
				s = "El usuario ya tiene un equipo fantasy";
				break;
			case "406":
				s = "No cuenta con los puntos suficientes";
				break;
			case "407":
				s = "El usuario ya existe";
				break;
			case "408":
				s = "El equipo fantasy no existe";
				break;
			case "409":
				s = "Error de parametro";
				break;
			case "410":
				s = "Qr ya ha sido escaneado";
				break;
			case "411":
				s = "El usuario no existe";
				break;
			case "412":
				s = "Producto agotado.";
				break;
		}
		return s;
	}
}
