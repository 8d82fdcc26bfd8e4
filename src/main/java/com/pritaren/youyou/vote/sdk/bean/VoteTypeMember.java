package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * fastjson-mapped vote type entry; each field copies one JSON key, and one field has a default
 * that survives a missing key.
 */
public class VoteTypeMember {
    /**
     * Set to 1 so that a response without "showed" gives getIsShowed() == 1, while a value that is
     * present, such as 0, replaces it; every other int field falls back to 0.
     */
    @JSONField(name = "showed")
    private int mIsShowed = 1;
    @JSONField(name = "image_url")
    private String mImageUrl;
    @JSONField(name = "description")
    private String mDescription;
    @JSONField(name = "id")
    private int mId;
    /**
     * Kept as a raw int; this class does not sort anything by it, so the caller must apply any
     * ordering.
     */
    @JSONField(name = "sorted")
    private int mSorted;
    @JSONField(name = "status")
    private int mStatus;
    @JSONField(name = "vote_name")
    private String mVoteName;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getSorted() {
        return mSorted;
    }

    public void setSorted(int mSorted) {
        this.mSorted = mSorted;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getVoteName() {
        return mVoteName;
    }

    public void setVoteName(String mVoteName) {
        this.mVoteName = mVoteName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public int getIsShowed() {
        return mIsShowed;
    }

    public void setIsShowed(int mIsShowed) {
        this.mIsShowed = mIsShowed;
    }
}
