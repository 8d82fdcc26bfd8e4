/*
 * fastjson-mapped product entry that can also be passed between Android components as a
 * Parcelable. JSON decoding goes through the public no-argument constructor and the setters.
 * Unparceling goes through CREATOR, which calls the protected Parcel constructor. writeToParcel
 * and that constructor must handle the same eight fields in the same order, or values land in the
 * wrong fields after a round trip.
 */
package com.pritaren.youyou.vote.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class VoteTypeMemberNew implements Parcelable {
    @JSONField(name = "id")
    private int mId;
    @JSONField(name = "player_title")
    private String mPlayerTitle;
    @JSONField(name = "product_name")
    private String mProductName;
    @JSONField(name = "status")
    private int mStatus;
    /**
     * A double, unlike the float unit_price in VoteProductMember.
     */
    @JSONField(name = "unit_price")
    private double mUnitPrice;
    @JSONField(name = "url_title")
    private String mUrlTitle;
    @JSONField(name = "image_url")
    private String mImageUrl;
    @JSONField(name = "desc")
    private String mDesc;

    /**
     * Declared explicitly because the Parcel constructor below would otherwise remove Java's
     * implicit no-argument constructor.
     */
    public VoteTypeMemberNew(){}
    /**
     * Reads int, string, string, int, double, then three strings, matching writeToParcel exactly;
     * a new field must be added at the same position in both.
     */
    protected VoteTypeMemberNew(Parcel in) {
        mId = in.readInt();
        mPlayerTitle = in.readString();
        mProductName = in.readString();
        mStatus = in.readInt();
        mUnitPrice = in.readDouble();
        mUrlTitle = in.readString();
        mImageUrl = in.readString();
        mDesc = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<VoteTypeMemberNew> CREATOR = new Creator<VoteTypeMemberNew>() {
        @Override
        public VoteTypeMemberNew createFromParcel(Parcel in) {
            return new VoteTypeMemberNew(in);
        }

        @Override
        public VoteTypeMemberNew[] newArray(int size) {
            return new VoteTypeMemberNew[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getPlayerTitle() {
        return mPlayerTitle;
    }

    public void setPlayerTitle(String mPlayerTitle) {
        this.mPlayerTitle = mPlayerTitle;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public double getUnitPrice() {
        return mUnitPrice;
    }

    public void setUnitPrice(double mUnitPrice) {
        this.mUnitPrice = mUnitPrice;
    }

    public String getUrlTitle() {
        return mUrlTitle;
    }

    public void setUrlTitle(String mUrlTitle) {
        this.mUrlTitle = mUrlTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mPlayerTitle);
        dest.writeString(mProductName);
        dest.writeInt(mStatus);
        dest.writeDouble(mUnitPrice);
        dest.writeString(mUrlTitle);
        dest.writeString(mImageUrl);
        dest.writeString(mDesc);
    }
}
