/*
 * Downloads a URL to a file with OkHttp, enqueuing the request asynchronously through the Firebase
 * Performance wrapper. Callbacks run on OkHttp's dispatcher thread. A 2xx response triggers
 * onDownloadStart and hands its body stream to saveStream, which copies it in 65,535-byte chunks,
 * reports progress and closes both streams. Failures and non-2xx codes report onDownloadError.
 * cancel() only sets the flag polled by the copy loop; the Call itself is not cancelled.
 */
package app.download;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownloader implements Downloader
{
	private volatile boolean cancelled = false;
	private Context context;
	private OkHttpClient httpClient;
	
	public OkHttpDownloader(Context context)
	{
		this.context = context.getApplicationContext();
	}
	
	private boolean saveStream(String path, InputStream inputStream, long total, DownloadListener listener)
	{
		boolean ret = true;
	    FileOutputStream outputStream = null;
	    try 
	    {
	    	outputStream = new FileOutputStream(path);
	    	byte[] buffer = new byte[0xFFFF];
	    	int readBytes = 0;
	    	long downloaded = 0;
	    	while (true)
	    	{
    			readBytes = inputStream.read(buffer);
    			if (readBytes == -1)
    				break;
    			downloaded += readBytes;
    			outputStream.write(buffer, 0, readBytes);
    			if (listener != null)
    			{
    				if (cancelled == true)
    				{
    					listener.onDownloadCancel();
    					return true;
    				}
    				listener.onProgress(downloaded, total);
    			}
    		}
	    	outputStream.flush();
	    	if (listener != null)
				listener.onDownloadComplete(path);
	    }
	    catch (Exception e) 
	    {
	    	e.printStackTrace();
	    	if (listener != null)
	    		listener.onDownloadError();
	    	ret = false;
	    }
	    finally
	    {
	    	if (outputStream != null)
	    	{
	    		try 
	    		{
	    			outputStream.close();
				} 
	    		catch (IOException e) 
				{
					e.printStackTrace();
				}
	    	}
	    	if (inputStream != null)
	    	{
	    		try 
	    		{
	    			inputStream.close();
				} 
	    		catch (IOException e) 
				{
					e.printStackTrace();
				}
	    	}
	    }
	    return ret;
	}
	
	@Override
	public void cancel() 
	{
		cancelled = true;
	}

	@Override
	public void download(final String url, final String downloadPath, final DownloadListener listener) 
	{
		// Cleared here, so a cancel() for a previous download does not affect this one.
		cancelled = false;
        
		// Each download builds a fresh client, stored in a field that the next call overwrites.
		httpClient = new OkHttpClient.Builder().build();
		
        Request request = new Request.Builder()
                .url(url)
                .get().build();

        Call call = httpClient.newCall(request);
        
        okhttp3.Callback cb = new okhttp3.Callback()
        {
			@Override
			public void onFailure(Call call, IOException e) 
			{
				listener.onDownloadError();
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException
			{
				// Unlike the HttpURLConnection path, onDownloadStart fires only after a 2xx
				// response arrives.
				if (response.isSuccessful())
				{
					listener.onDownloadStart();
					InputStream inputStream = response.body().byteStream();
					// This is -1 when the length is unknown, and onProgress then receives -1 as
					// the total.
					long total = response.body().contentLength();
					saveStream(downloadPath, inputStream, total, listener);
				}
				else
				{
					// Closing the unread response releases its connection.
					response.close();
					listener.onDownloadError();
				}
			}
        };
        
        FirebasePerfOkHttpClient.enqueue(call, cb);
	}
}
