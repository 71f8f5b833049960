/*
 * Carries a type and a protobuf VoucherInfo through a Parcel. It writes the int and then the
 * message's serialized bytes, and reading takes them back in the same order.
 */
package com.ll.llgame.module.voucher.view.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;

import app.model.VoucherInfo;

/**
 * A voucher of the user as the voucher screens pass it around (also between activities): its
 * type (1 voucher) and its info.
 */
public final class VoucherData implements Parcelable {

    private final int type;
    private final VoucherInfo data;

    public VoucherData(int type, VoucherInfo data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public VoucherInfo getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // The message travels as a byte array, so the reader must read the int first and then the
        // array.
        dest.writeByteArray(data.toByteArray());
    }

    public static final Creator<VoucherData> CREATOR = new Creator<VoucherData>() {
        @Override
        public VoucherData createFromParcel(Parcel source) {
            int type = source.readInt();
            try {
                return new VoucherData(type, VoucherInfo.parseFrom(source.createByteArray()));
            } catch (InvalidProtocolBufferException e) {
                // Bytes that do not parse give the default VoucherInfo instead of an exception, so
                // an unreadable voucher still arrives with its type.
                return new VoucherData(type, VoucherInfo.getDefaultInstance());
            }
        }

        @Override
        public VoucherData[] newArray(int size) {
            return new VoucherData[size];
        }
    };
}
