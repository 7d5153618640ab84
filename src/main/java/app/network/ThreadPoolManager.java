/*
 * Process-wide lazy singleton holding a main-thread Handler, a started background HandlerThread
 * and a four-thread pool that execute() feeds.
 */
package app.network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager 
{
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed object.
	 */
	private static volatile ThreadPoolManager instance = null;
	private Handler mainHandler;
	private HandlerThread handlerThread;
	private ExecutorService executor;
	
	private ThreadPoolManager() 
	{
		mainHandler = new Handler(Looper.getMainLooper());
		handlerThread = new HandlerThread("ThreadPool");
		// Started here and not quit anywhere in this class, so its Looper stays available to
		// callers of getHandlerThread.
		handlerThread.start();
		executor = Executors.newFixedThreadPool(4);
	}
	
	public static ThreadPoolManager getInstance() 
	{
		if (instance == null) 
		{
			synchronized (ThreadPoolManager.class) 
			{
				if (instance == null) 
				{
					instance = new ThreadPoolManager();
				}
			}
		}
		return instance;
	}
	
	public HandlerThread getHandlerThread() 
	{
		return handlerThread;
	}
	
	public Handler getMainHandler() 
	{
		return mainHandler;
	}
	
	public void execute(Runnable task) 
	{
		executor.execute(task);
	}
}
