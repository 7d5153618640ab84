/*
 * Contract for a cancellable download of a URL to a file, reported through a DownloadListener.
 */
package app.download;

public interface Downloader 
{
	public void cancel();
	public void download(String url, String downloadPath, DownloadListener listener);
}
