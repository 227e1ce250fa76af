/*
 * Sends HTTP requests through one shared OkHttpClient that is built lazily on first use, with a 5
 * s connect timeout and 10 s read and write timeouts. Each public method calls init() first, then
 * builds a form POST, a multipart image upload or a plain GET and enqueues it. The method returns
 * at once, and the given Callback receives the response or failure on an OkHttp background thread.
 */
package com.oblario.ringapp.base.api;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpApi {
	public  static HttpApi httpApi;
	public static OkHttpClient client;
	/**
	 * Private so that instances come only from init(); its real work is filling the static client
	 * field.
	 */
	private HttpApi() {
		client = new OkHttpClient.Builder()
				.connectTimeout(5, TimeUnit.SECONDS)     //设置连接超时时间
				.writeTimeout(10, TimeUnit.SECONDS)      //设置写的超时时间
				.readTimeout(10, TimeUnit.SECONDS)       //设置读取超时时间
				.build();
	}
	public static void  init(){
		if(null==httpApi){
			httpApi=new HttpApi();
		}
	}

	public static void postOkhttp(String url,Map<String,String>params, Callback callback){
		init();


		FormBody.Builder builder = new FormBody.Builder();

		// Runs before the loop reads params, so the form body holds the map as it stands after
		// this call.
		BaseApiUrl.getSignKey(params, System.currentTimeMillis()+"");

		// Both branches send the same kind of request; with null or empty params an empty form
		// body is posted.
		if(params!=null&&!params.isEmpty()){
			for(String paramKey:params.keySet()){
				builder.add(paramKey, params.get(paramKey));
			}
			FormBody  body_post=builder.build();

			Request request = new Request.Builder()
					.url(url)
					.post(body_post)
					.build();
			client.newCall(request).enqueue(callback);
		}else{
			FormBody  body_post=builder.build();
			Request request = new Request.Builder()
					.url(url)
					.post(body_post)
					.build();
			client.newCall(request).enqueue(callback);
		}

	}


	//上传图片文件
	public  static void postOkhttpFile(String url, String token,File file,Callback callback){
		init();
		long currentTimeMillis = System.currentTimeMillis();
		// The file part is named "file" with the filename "photo" plus the current millisecond
		// time plus ".jpg"; the token goes as a separate text part.
		RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
		MultipartBody mBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("file", "photo"+currentTimeMillis+".jpg", image)
				.addFormDataPart("token", token )
				.build();

		FormBody.Builder mBuilder = new FormBody.Builder();
		Request request = new Request.Builder()
				.url(url)
				.post(mBody)
				.build();
		client.newCall(request).enqueue(callback);


	}


	public static  void getOkhttp(String url,Callback callback){
		init();

		Request request = new Request.Builder()
				.url(url)
				.build();
		client.newCall(request).enqueue(callback);
	}
}
