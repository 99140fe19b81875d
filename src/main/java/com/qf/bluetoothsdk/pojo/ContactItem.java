package com.qf.bluetoothsdk.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone-book entry or a call-history row as the Bluetooth service sends it. sortLetters is the
 * text shown beside it (the call time for history rows); type 4/5/6 is the kind of call.
 */
public class ContactItem implements Parcelable {
    private String name;
    private String number;
    private String sortLetters;
    private int type;

    public ContactItem(String name, String number, String sortLetters, int type) {
        this.name = name;
        this.number = number;
        this.sortLetters = sortLetters;
        this.type = type;
    }

    protected ContactItem(Parcel in) {
        name = in.readString();
        number = in.readString();
        sortLetters = in.readString();
        type = in.readInt();
    }

    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {
        @Override
        public ContactItem createFromParcel(Parcel in) {
            return new ContactItem(in);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(sortLetters);
        dest.writeInt(type);
    }
}
