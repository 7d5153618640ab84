/*
 * Picks the download implementation by OS level: OkHttp above KitKat, HttpURLConnection otherwise,
 * each given the application context.
 */
package app.download;

import android.content.Context;
import android.os.Build;

public class DownloaderFactory
{
	public static Downloader create(Context context)
	{
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) 
		{
			return new OkHttpDownloader(context.getApplicationContext());
		} 
		else 
		{
			return new LegacyDownloader(context.getApplicationContext());
		}
	}
}
