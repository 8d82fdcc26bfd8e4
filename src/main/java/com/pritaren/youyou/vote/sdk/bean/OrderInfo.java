/*
 * fastjson-mapped order entry, one element of OrderRecord's "orderRecords" array. Each field is a
 * plain string or int copied from its JSON key, and absent keys leave null or 0.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderInfo {

    @JSONField(name = "area")
    private String mArea;
    /**
     * The id is a String, so sorting or comparing ids is done on text unless they are parsed
     * first.
     */
    @JSONField(name = "id")
    private String mId;
    @JSONField(name = "product_name")
    private String mProductName;
    /**
     * The numeric status and its display text arrive as separate keys and are not checked against
     * each other.
     */
    @JSONField(name = "status")
    private int mStatus;
    @JSONField(name = "status_name")
    private String mStatusName;
    @JSONField(name = "vote_player")
    private String mVotePlayer;
    @JSONField(name = "vote_url")
    private String mVoteUrl;
    /**
     * Held as a String, not a number as in DrawRecordInfo or VoteProductMember, so any arithmetic
     * needs it parsed first.
     */
    @JSONField(name = "amount")
    private String mAmount;

    public String getArea() {
        return mArea;
    }

    public void setArea(String mArea) {
        this.mArea = mArea;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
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

    public String getStatusName() {
        return mStatusName;
    }

    public void setStatusName(String mStatusName) {
        this.mStatusName = mStatusName;
    }

    public String getVotePlayer() {
        return mVotePlayer;
    }

    public void setVotePlayer(String mVotePlayer) {
        this.mVotePlayer = mVotePlayer;
    }

    public String getVoteUrl() {
        return mVoteUrl;
    }

    public void setVoteUrl(String mVoteUrl) {
        this.mVoteUrl = mVoteUrl;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }
}
