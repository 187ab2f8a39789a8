/*
 * Extends the base activity with a list of EcpActivityVO items that Gson reads from the JSON key
 * "EcpActivityVO". It lets Android parcel the object by writing the base fields first and then the
 * list, and it rebuilds the object in the same order through CREATOR.
 */
package com.pelretia.cbmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcpActivity extends EcpActivityBase implements Parcelable {

    @SerializedName("EcpActivityVO")
    protected List<EcpActivityVO> ecpActivityVO;

    public List<EcpActivityVO> getEcpActivityVO() {
        return ecpActivityVO;
    }

    public void setEcpActivityVO(List<EcpActivityVO> ecpActivityVO) {
        this.ecpActivityVO = ecpActivityVO;
    }


    protected EcpActivity(Parcel in) {
        super(in);
        // This must run after super(in), because writeToParcel writes the base fields before the
        // list. Reading in another order would misread the parcel.
        ecpActivityVO = in.createTypedArrayList(EcpActivityVO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(ecpActivityVO);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Parcelable.Creator<EcpActivity> CREATOR = new Parcelable.Creator<EcpActivity>() {
        @Override
        public EcpActivity createFromParcel(Parcel in) {
            return new EcpActivity(in);
        }

        @Override
        public EcpActivity[] newArray(int size) {
            return new EcpActivity[size];
        }
    };
}
