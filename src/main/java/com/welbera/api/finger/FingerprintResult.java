/*
 * Holds one fingerprint capture as immutable fields and carries it between processes as a
 * Parcelable. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them, and CREATOR is the hook Android uses to rebuild the object on the receiving side.
 */
package com.welbera.api.finger;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a capture gives OnFingerprintListener.onSuccess: the image with its size, and the feature
 * data IFinger.fingerVerify compares. writeToParcel and the Parcel constructor take the fields in
 * one order: width, height, image, feature.
 */
public class FingerprintResult implements Parcelable {
    private final int width;
    private final int height;
    private final byte[] image;        // 指纹图像
    private final byte[] feature;      // 指纹特征

    public FingerprintResult(int width, int height, byte[] image, byte[] feature) {
        this.width = width;
        this.height = height;
        this.image = image;
        this.feature = feature;
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two reads would silently exchange
     * width and height, or image and feature, because each pair has the same type.
     */
    protected FingerprintResult(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.image = in.createByteArray();
        this.feature = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeByteArray(this.image);
        out.writeByteArray(this.feature);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FingerprintResult> CREATOR = new Creator<FingerprintResult>() {
        @Override
        public FingerprintResult createFromParcel(Parcel source) {
            return new FingerprintResult(source);
        }

        @Override
        public FingerprintResult[] newArray(int size) {
            return new FingerprintResult[size];
        }
    };

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the stored array itself, which the constructor also kept as given, so a caller that
     * edits it changes this result too.
     */
    public byte[] getImage() {
        return image;
    }

    public byte[] getFeature() {
        return feature;
    }
}
