/*
 * Holds four values that never change after construction and parcels them: createFromParcel reads
 * the three strings and then the int in the same order writeToParcel writes them.
 */
package com.qf.musicplayer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the music player app's bean com.qf.musicplayer.bean.MusicInfoData, the extra
 * "com.qf.musicplayer.action.UPDATE_ACTION_musicinfo" of its now-playing broadcast: the song's file
 * path, title, artist and play status (17 pause, 18 play, 19 stop). Written from its callers.
 */
public class MusicInfoData implements Parcelable {
    private final String path;
    private final String name;
    private final String artist;
    private final int curPlayStatus;

    public MusicInfoData(String path, String name, String artist, int curPlayStatus) {
        this.path = path;
        this.name = name;
        this.artist = artist;
        this.curPlayStatus = curPlayStatus;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public int getCurPlayStatus() {
        return curPlayStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(artist);
        dest.writeInt(curPlayStatus);
    }

    public static final Creator<MusicInfoData> CREATOR = new Creator<MusicInfoData>() {
        @Override
        public MusicInfoData createFromParcel(Parcel in) {
            return new MusicInfoData(in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public MusicInfoData[] newArray(int size) {
            return new MusicInfoData[size];
        }
    };
}
