// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Null-safe Parcel helpers used by the message content classes. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeLong(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == 0 ? null : in.readInt();
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == 0 ? null : in.readLong();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readParcelable(type.getClassLoader(), type);
    }
}
