/*
 * Maps file names to small integer categories through a lowercase-extension table held by a
 * process-wide singleton. getCategory resolves a path or File in this order: empty input gives 1,
 * a leading dot gives 0, no dot or an unregistered extension gives 2, and otherwise the entry's
 * category is returned. The table starts empty, and registerDefaults fills it with image (3),
 * audio (4), video (5), APK (7) and one category 8 entry. It must run before any lookup can return
 * above 2.
 */
package app.file2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class MimeTypeRegistry {

	//// Private /////////////////////////////////////////////////////////////

	private static MimeTypeRegistry instance;
	/**
	 * Stores the application context, so the long-lived singleton does not pin an Activity.
	 */
	private Context context;
	/**
	 * Keys are lowercase extensions that keep the leading dot, e.g. ".jpg". getCategory reads only
	 * the entry's category.
	 */
	private HashMap<String, MimeEntry> entries;

	private MimeTypeRegistry(Context context) {
		this.context = context.getApplicationContext();

		entries = new HashMap<>();
	}

	//// Public //////////////////////////////////////////////////////////////

	public static MimeTypeRegistry getInstance(Context context) {
		// Only the first call builds the instance, and later calls ignore the context they pass.
		if (instance == null) {
			synchronized (MimeTypeRegistry.class) {
				if (instance == null) {
					instance = new MimeTypeRegistry(context);
				}
			}
		}
		return instance;
	}

	public int getCategory(File file) {

		// A null File yields 1, the same value the String overload gives an empty path.
		if (file == null) {
			return 1;
		}

		String fileName = file.getName();

		// hidden file
		if (fileName.startsWith(".")) {
			// This check runs before the extension lookup, so ".nomedia" or a bare ".mp3" gives 0.
			return 0;
		}

		// A name with no dot, e.g. "README", counts as 2.
		if (!fileName.contains(".")) {
			return 2;
		}

		// extension
		String extension = fileName.substring(fileName.lastIndexOf("."));
		// The substring keeps the dot and is lowercased to match the keys. "Photo.JPG" gives
		// ".jpg", which is 3 once defaults are registered. "a.tar.gz" gives ".gz", which is
		// unregistered and gives 2, and "file." gives ".", also 2.
		extension = extension.toLowerCase();

		if (entries.containsKey(extension)) {
			return  entries.get(extension).category;
		}

		return  2;

	}

	public int getCategory(String filePath) {


		// Null or empty paths return 1 without building a File.
		if (TextUtils.isEmpty(filePath)) {
			return 1;
		}


		return getCategory(new File(filePath));
	}

	/**
	 * Entries go in through put, so a repeated key keeps its last value, and calling this again
	 * just rewrites the same entries.
	 */
	public void registerDefaults(){

		//image
		entries.put(".png", new MimeEntry(".png", "image/png", 3));
		entries.put(".gif", new MimeEntry(".gif", "image/gif", 3));
		entries.put(".jpg", new MimeEntry(".jpg", "image/jpeg", 3));
		entries.put(".jpeg", new MimeEntry(".jpeg", "image/jpeg", 3));
		entries.put(".bmp", new MimeEntry(".bmp", "image/bmp", 3));
		entries.put(".tiff", new MimeEntry(".tiff", "image/tiff", 3));
		entries.put(".tif", new MimeEntry(".tif", "image/tiff", 3));
		entries.put(".icon", new MimeEntry(".icon", "image/x-icon", 3));

		//audio
		entries.put(".mp3", new MimeEntry(".mp3", "audio/mpeg", 4));
		entries.put(".mp2", new MimeEntry(".mp2", "audio/mpeg", 4));
		entries.put(".mpga", new MimeEntry(".mpga", "audio/mpeg", 4));
		entries.put(".m4a", new MimeEntry(".m4a", "audio/mp4a-latm", 4));
		entries.put(".m4p", new MimeEntry(".m4p", "audio/mp4a-latm", 4));
		entries.put(".wav", new MimeEntry(".wav", "audio/wav", 4));
		entries.put(".ogg", new MimeEntry(".ogg", "audio/x-ogg", 4));
		entries.put(".mid", new MimeEntry(".mid", "audio/mid", 4));
		entries.put(".midi", new MimeEntry(".midi", "audio/midi", 4));
		entries.put(".amr", new MimeEntry(".amr", "audio/amr", 4));
		entries.put(".aac", new MimeEntry(".aac", "audio/x-aac", 4));
		entries.put(".m3u", new MimeEntry(".m3u", "audio/x-mpegurl", 4));
		entries.put(".ram", new MimeEntry(".ram", "audio/x-pn-realaudio", 4));
		entries.put(".ra", new MimeEntry(".ra", "audio/x-pn-realaudio", 4));
		entries.put(".aif", new MimeEntry(".aif", "audio/x-aiff", 4));
		entries.put(".aiff", new MimeEntry(".aiff", "audio/x-aiff", 4));
		entries.put(".mmf", new MimeEntry(".mmf", "audio/mmf", 4));
		entries.put(".flac", new MimeEntry(".flac", "audio/flac", 4));
		// ".amr" is put a second time with identical values, leaving that entry unchanged.
		entries.put(".amr", new MimeEntry(".amr", "audio/amr", 4));
		entries.put(".ac3", new MimeEntry(".ac3", "audio/ac3", 4));
		entries.put(".ape", new MimeEntry(".ape", "audio/ape", 4));
		entries.put(".cda", new MimeEntry(".cda", "audio/cda", 4));
		entries.put(".au", new MimeEntry(".au", "audio/au", 4));

		//apk
		entries.put(".apk", new MimeEntry(".apk", "application/vnd.android.package-archive", 7));

		//video
		entries.put(".mpeg", new MimeEntry(".mpeg", "video/mpeg", 5));
		entries.put(".mpg", new MimeEntry(".mpg", "video/mpeg", 5));
		entries.put(".mpe", new MimeEntry(".mpe", "video/mpeg", 5));
		entries.put(".mov", new MimeEntry(".mov", "video/quicktime", 5));
		entries.put(".qt", new MimeEntry(".qt", "video/quicktime", 5));
		entries.put(".mp4", new MimeEntry(".mp4", "video/mpeg", 5));
		entries.put(".3gp", new MimeEntry(".3gp", "video/3gpp", 5));
		entries.put(".3gpp", new MimeEntry(".3gpp", "video/3gpp", 5));
		entries.put(".m4u", new MimeEntry(".m4u", "video/vnd.mpegurl", 5));
		entries.put(".mxu", new MimeEntry(".mxu", "video/vnd.mpegurl", 5));
		entries.put(".flv", new MimeEntry(".flv", "video/flv", 5));
		entries.put(".wmx", new MimeEntry(".wmx", "video/x-ms-wmv", 5));
		entries.put(".avi", new MimeEntry(".avi", "video/x-msvideo", 5));
		entries.put(".hlv", new MimeEntry(".hlv", "video/hlv", 5));
		entries.put(".m3u8", new MimeEntry(".m3u8", "video/m3u8", 5));
		entries.put(".mkv", new MimeEntry(".mkv", "video/mkv", 5));
		entries.put(".rm", new MimeEntry(".rm", "video/rm", 5));
		entries.put(".rmvb", new MimeEntry(".rmvb", "video/rmvb", 5));
		entries.put(".ts", new MimeEntry(".ts", "video/ts", 5));
		entries.put(".dbmv", new MimeEntry(".dbmv", "video/dbmv", 5));
		entries.put(".f4v", new MimeEntry(".f4v", "video/f4v", 5));
		entries.put(".ogm", new MimeEntry(".ogm", "video/ogm", 5));
		entries.put(".dat", new MimeEntry(".dat", "video/dat", 5));
		entries.put(".divx", new MimeEntry(".divx", "video/divx", 5));
		entries.put(".asf", new MimeEntry(".asf", "video/asf", 5));
		// This second ".mov" put replaces the earlier quicktime entry, so ".mov" ends with type
		// video/mov. Its category stays 5.
		entries.put(".mov", new MimeEntry(".mov", "video/mov", 5));
		entries.put(".vob", new MimeEntry(".vob", "video/vob", 5));
		entries.put(".h264", new MimeEntry(".h264", "video/h264", 5));
		entries.put(".mp4v", new MimeEntry(".mp4v", "video/mp4v", 5));
		entries.put(".m2ts", new MimeEntry(".m2ts", "video/m2ts", 5));
		entries.put(".evo", new MimeEntry(".evo", "video/evo", 5));
		entries.put(".tp", new MimeEntry(".tp", "video/tp", 5));
		entries.put(".m2ts", new MimeEntry(".m2ts", "video/m2ts", 5));

		//zip
		entries.put(".ab", new MimeEntry(".ab", "zip/zip", 8));


	}


	//// Inner classes ///////////////////////////////////////////////////////

	public static class MimeEntry {

		//// Public //////////////////////////////////////////////////////////////

		public int category;

		public String extension;
		public String mimeType;

		/**
		 * Keeps the values as given. The defaults pass the same dot-prefixed string used as the
		 * map key.
		 */
		public MimeEntry(String extension, String mimeType, int category) {
			this.extension = extension;
			this.mimeType = mimeType;
			this.category = category;
		}
	}

}
