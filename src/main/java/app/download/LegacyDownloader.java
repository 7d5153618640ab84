/*
 * Downloads a URL to a file with HttpURLConnection on a private single-thread executor, streaming
 * chunks to disk and reporting to a DownloadListener. download() resets the shared cancelled flag
 * and queues a task that opens the connection and hands its stream to saveStream. saveStream
 * writes the data, reports progress and closes both streams. cancel() only sets the flag that the
 * copy loop polls.
 */
package app.download;

import app.util.ConnectionUtils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LegacyDownloader implements Downloader
{
	private volatile boolean cancelled = false;
	private ExecutorService executor;
	private Context context;
	
	public LegacyDownloader(Context context)
	{
		// One worker thread, so queued downloads run one after another, and they all share the
		// single cancelled flag.
		executor = Executors.newFixedThreadPool(1);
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
    				// Checked after each written chunk of up to 65,535 bytes, so the partial file
    				// stays on disk; cancellation is only noticed when a listener is present.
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
		// Reset before queuing, so a cancel() issued for an earlier download is forgotten.
		cancelled = false;
        
		executor.execute(new Runnable()
		{
			@Override
			public void run() 
			{
				listener.onDownloadStart();
				HttpURLConnection httpConn = ConnectionUtils.openConnection(url, 15000);
	            if (httpConn == null)
		        {
	            	listener.onDownloadError();
					return;
		        }
	            // This is -1 when the server sends no length, and the -1 is passed to onProgress
	            // as is.
	            long total = httpConn.getContentLength();
	            try 
	            {
					saveStream(downloadPath, httpConn.getInputStream(), total, listener);
				} 
	            catch (IOException e) 
				{
					e.printStackTrace();
					listener.onDownloadError();
				}
			}
		});
	}
}
