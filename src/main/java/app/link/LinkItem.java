/*
 * A parcelable url and title pair, written and read in that order. Two items are equal when their
 * urls match, whatever their titles.
 */
package app.link;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class LinkItem implements Parcelable{
    public String url;
    public String title;

    public LinkItem() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(!(obj instanceof LinkItem)){
            return false;
        }
        // Equality uses only url and ignores title. This side must have a non-null url.
        return url.equals(((LinkItem) obj).url);
    }

    @Override
    public int hashCode() {
        // Derived from url alone to stay consistent with equals, so url must be set before the
        // item goes into a hash set or map.
        return url.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
    }

    /**
     * Reads url then title, matching the write order in writeToParcel; changing either side alone
     * would swap the two fields.
     */
    protected LinkItem(Parcel in) {
        url = in.readString();
        title = in.readString();
    }

    public static final Creator<LinkItem> CREATOR = new Creator<LinkItem>() {
        @Override
        public LinkItem createFromParcel(Parcel source) {
            return new LinkItem(source);
        }

        @Override
        public LinkItem[] newArray(int size) {
            return new LinkItem[size];
        }
    };
}
