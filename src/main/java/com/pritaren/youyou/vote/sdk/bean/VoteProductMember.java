/*
 * fastjson-mapped vote product entry, with one selection flag held alongside the decoded fields.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class VoteProductMember {
    private boolean mIsSelected;
    @JSONField(name = "id")
    private int mId;
    /**
     * Price and unit price come from separate keys; nothing here computes one from the other or
     * from quantity.
     */
    @JSONField(name = "price")
    private float mPrice;
    @JSONField(name = "product_name")
    private String mProductName;
    @JSONField(name = "quantity")
    private int mQuantity;
    @JSONField(name = "speed")
    private String mSpeed;
    @JSONField(name = "status")
    private int mStatus;
    /**
     * A float, like price, so a decimal such as 0.1 is held only approximately; VoteTypeMemberNew
     * keeps its unit price as a double instead.
     */
    @JSONField(name = "unit_price")
    private float mUnitPrice;

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float mPrice) {
        this.mPrice = mPrice;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getSpeed() {
        return mSpeed;
    }

    public void setSpeed(String mSpeed) {
        this.mSpeed = mSpeed;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public float getUnitPrice() {
        return mUnitPrice;
    }

    public void setUnitPrice(float mUnitPrice) {
        this.mUnitPrice = mUnitPrice;
    }
}
