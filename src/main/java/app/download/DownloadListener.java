/*
 * Callbacks a Downloader reports to: start, byte progress against total, completion with the
 * output path, cancellation and error.
 */
package app.download;

public interface DownloadListener
{
	public void onProgress(long downloaded, long total);
	public void onDownloadStart();
	public void onDownloadComplete(String outputPath);
	public void onDownloadCancel();
	public void onDownloadError();
}
