package carnetos.usbservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the USB media service's bean carnetos.usbservice.aidl.MediaItemEntity (another app's
 * class): one song of the music player's playlist, sent over the player's AIDL. Written from its
 * callers, which read only the title.
 */
public class MediaItemEntity implements Parcelable {
    private final String title;

    public MediaItemEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public static final Creator<MediaItemEntity> CREATOR = new Creator<MediaItemEntity>() {
        @Override
        public MediaItemEntity createFromParcel(Parcel in) {
            return new MediaItemEntity(in.readString());
        }

        @Override
        public MediaItemEntity[] newArray(int size) {
            return new MediaItemEntity[size];
        }
    };
}
