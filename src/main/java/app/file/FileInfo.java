/*
 * Mutable file record holding path, name, type, permission flags, size and modification time,
 * passed between components through a Parcel. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order and with the same types. CREATOR uses that constructor to
 * rebuild instances and newArray to size arrays.
 */
package app.file;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件信息
 *
 */
public class FileInfo implements Parcelable {
    /**
     * These values are the only ones the pathType field is compared against in the shown code.
     */
    public static final int PATH_TYPE_LOCAL_FILE = 1;
    public static final int PATH_TYPE_REMOTE_FILE = 2;
    //文件路径
    public String path;
    //父文件夹路径
    public String parentPath;
    //文件名
    public String fileName;
    //文件类型  1：本地 2：远程
    public int pathType = PATH_TYPE_LOCAL_FILE;
    //是否可读
    public boolean isReadable = false;
    //是否可写
    public boolean isWriteable = false;
    //是否可执行
    public boolean isExecutable = false;

    //是否是目录
    public boolean isDirectory;
    //是否是文件
    public boolean isFile;
    //修改时间
    public long updateTime;
    //文件大小
    public long length;

    /**
     * Only path and pathType are set; the other fields keep their defaults (null, false, 0) until
     * the caller fills them in.
     */
    public FileInfo(String path, int pathType) {
        this.path = path;
        this.pathType = pathType;
    }

    /**
     * Field order here must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.parentPath);
        dest.writeString(this.fileName);
        dest.writeInt(this.pathType);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isReadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWriteable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExecutable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDirectory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFile ? (byte) 1 : (byte) 0);
        // length is written before updateTime, the reverse of their declaration order; the Parcel
        // constructor reads them in this same order.
        dest.writeLong(this.length);
        dest.writeLong(this.updateTime);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a mismatch would shift
     * every later value.
     */
    protected FileInfo(Parcel in) {
        this.path = in.readString();
        this.parentPath = in.readString();
        this.fileName = in.readString();
        this.pathType = in.readInt();
        this.isReadable = in.readByte() != 0;
        this.isWriteable = in.readByte() != 0;
        this.isExecutable = in.readByte() != 0;
        this.isDirectory = in.readByte() != 0;
        this.isFile = in.readByte() != 0;
        this.length = in.readLong();
        this.updateTime = in.readLong();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
