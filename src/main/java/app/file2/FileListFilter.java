/*
 * Returns a new list of the given entries whose MimeTypeRegistry category passes a visibility
 * test, leaving the input list unchanged.
 */
package app.file2;

import android.content.Context;

import app.file.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class FileListFilter {

	//// Private /////////////////////////////////////////////////////////////

	private Context context;
	private MimeTypeRegistry registry;

	//// Public //////////////////////////////////////////////////////////////

	public FileListFilter(Context context) {
		this.context = context;
		registry = MimeTypeRegistry.getInstance(context.getApplicationContext());
	}

	public List<FileInfo> filter(List<FileInfo> list) {
		List<FileInfo> filtered = new ArrayList<FileInfo>();
		for (int i = 0; i < list.size(); i++) {
			FileInfo file = list.get(i);
			int category = registry.getCategory(file.path);
			// Files pass when their category exceeds 1, and directories also pass at category 1. A
			// name starting with a dot (category 0) is always dropped, e.g. a ".cache" folder.
			if (category > 1 || (file.isDirectory && category != 0)) {
				filtered.add(file);
			}
		}
		return filtered;
	}



}
