package com.geniusscansdk.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the GeniusScan SDK's Quadrangle (the SDK is not served): the four corners of a page
 * in an image, as x,y pairs.
 */
public class Quadrangle implements Parcelable {
    public final float[] corners;

    public Quadrangle(float[] corners) {
        this.corners = corners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(corners);
    }

    public static final Creator<Quadrangle> CREATOR = new Creator<Quadrangle>() {
        @Override
        public Quadrangle createFromParcel(Parcel source) {
            return new Quadrangle(source.createFloatArray());
        }

        @Override
        public Quadrangle[] newArray(int size) {
            return new Quadrangle[size];
        }
    };
}
