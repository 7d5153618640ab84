/*
 * Fetches a URL as text with OkHttp, backed by an on-disk HTTP cache in the app cache directory.
 * get and fetch both lead into fetchWithTimeout, which builds the request, applies an optional
 * CacheControl and a whole-call timeout, and enqueues it. On OkHttp's dispatcher thread the
 * callback gets onSuccess with a non-empty body, or onError in every other case.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheLoader 
{
	private Context context;
	
	public HttpCacheLoader(Context context)
	{
		this.context = context.getApplicationContext();
	}
	
    /**
     * Uses default cache behaviour and a 30-second timeout.
     */
    public void get(String url, final ResponseCallback callback)
    {
    	fetch(url, null, callback);
    }
   
	public void fetchWithTimeout(String url, CacheControl cacheControl, 
			int timeoutSeconds, final ResponseCallback callback)
    {
    	String cache_path = context.getCacheDir() + File.separator + "OKHTTP_CACHE";
    	// 30 * 1024 * 1024 = 31,457,280 bytes, the size cap beyond which OkHttp evicts cached
    	// entries.
    	long cache_size = 30 * 1024 * 1024;
    	File cache_file = new File(cache_path);
    	
        // A new client and Cache object are built for every request, all pointing at the same
        // directory.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Cache cache = new Cache(cache_file, cache_size);
        
        OkHttpClient client = builder.cache(cache).build();
        
        Request request = null;
        // Without a CacheControl the request follows OkHttp's normal cache rules and the server's
        // headers.
        if (cacheControl == null)
        {
	        request = new Request.Builder()
	                .url(url)
	                .get()
	                .build();
        }
        else
        {
        	request = new Request.Builder()
        			.url(url)
	                .cacheControl(cacheControl)
	                .get()
	            	.build();	
        }
        
        Call call = client.newCall(request);
        // This timeout bounds the entire call, from connecting through reading the body, not a
        // single read.
        call.timeout().timeout(timeoutSeconds, TimeUnit.SECONDS);
        
        okhttp3.Callback cb = new okhttp3.Callback()
        {
			@Override
			public void onFailure(Call call, IOException e) 
			{
				if (callback != null)
					callback.onError();
			}

			@Override
			public void onResponse(Call call, final Response response) 
			{
				if (response.isSuccessful() && response.body() != null)
				{
					try 
					{
						String reply = response.body().string();
						if (callback != null && TextUtils.isEmpty(reply) == false)
							callback.onSuccess(reply);
						// Returns even when callback is null, so an error is reported only for
						// failed, unreadable or empty responses.
						if (TextUtils.isEmpty(reply) == false)
							return;
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
				// Reached for non-2xx codes, a null body, a failed read or an empty reply.
				response.close();
				if (callback != null)
					callback.onError();
			}
        };
        
        FirebasePerfOkHttpClient.enqueue(call, cb);
    }
	
	public void fetch(String url, CacheControl cacheControl, final ResponseCallback callback)
    {
		fetchWithTimeout(url, cacheControl, 30, callback);
    }
	
	public interface ResponseCallback
	{
		public void onSuccess(String response);
		public void onError();
	}
}
