/*
 * fastjson-mapped list whose "vote_products" array is decoded as VoteTypeMemberNew, alongside a
 * separate "total" count.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VoteTypeNew {

    /**
     * Decoded independently of the list, so it need not equal getProducts().size(); a missing
     * array leaves the list null.
     */
    @JSONField(name = "total")
    private int mTotal;
    @JSONField(name = "vote_products")
    private List<VoteTypeMemberNew> mProducts;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public List<VoteTypeMemberNew> getProducts() {
        return mProducts;
    }

    public void setProducts(List<VoteTypeMemberNew> mProducts) {
        this.mProducts = mProducts;
    }
}
