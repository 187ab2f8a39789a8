/*
 * Carries the shared string fields of EcpActivityBase plus a list of EcpActivityVOAuction items,
 * and copies both into and out of an Android Parcel. The base fields always come first and the
 * list last, in both directions.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcpActivityAuction extends EcpActivityBase implements Parcelable {
    /**
     * Gson fills this list from the JSON key "EcpActivityVO"; the field stays null when that key
     * is absent.
     */
    @SerializedName("EcpActivityVO")
    private List<EcpActivityVOAuction> EcpActivityVO;

    protected EcpActivityAuction(Parcel in) {
        super(in);
        // Must run after super so the parcel position is past every base string; a list written as
        // null is read back as null, not as an empty list.
        EcpActivityVO = in.createTypedArrayList(EcpActivityVOAuction.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(EcpActivityVO);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EcpActivityAuction> CREATOR = new Creator<EcpActivityAuction>() {
        @Override
        public EcpActivityAuction createFromParcel(Parcel in) {
            return new EcpActivityAuction(in);
        }

        @Override
        public EcpActivityAuction[] newArray(int size) {
            return new EcpActivityAuction[size];
        }
    };

    public List<EcpActivityVOAuction> getEcpActivityVO() {
        return EcpActivityVO;
    }

    public void setEcpActivityVO(List<EcpActivityVOAuction> ecpActivityVO) {
        EcpActivityVO = ecpActivityVO;
    }
}
