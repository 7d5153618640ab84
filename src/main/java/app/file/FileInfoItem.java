/*
 * Subclass of FileInfo that adds no fields, so it parcels exactly as its parent does. Its own
 * CREATOR makes unparceling rebuild a FileInfoItem. MediaFileManager creates instances of this
 * type for each storage root and listed entry.
 */
package app.file;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Local file entry.
 */
public class FileInfoItem extends FileInfo {

    public FileInfoItem(String path, int pathType) {
        super(path, pathType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely, so the parcel layout is identical to FileInfo's and FileInfo's
        // constructor can read it.
        super.writeToParcel(dest, flags);
    }

    protected FileInfoItem(Parcel in) {
        super(in);
    }

    /**
     * Own CREATOR so unparceling yields FileInfoItem, not plain FileInfo.
     */
    public static final Parcelable.Creator<FileInfoItem> CREATOR = new Parcelable.Creator<FileInfoItem>() {
        @Override
        public FileInfoItem createFromParcel(Parcel source) {
            return new FileInfoItem(source);
        }

        @Override
        public FileInfoItem[] newArray(int size) {
            return new FileInfoItem[size];
        }
    };
}
