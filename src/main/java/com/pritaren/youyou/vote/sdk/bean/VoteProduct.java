/*
 * fastjson-mapped list of vote products: "total" plus the "vote_products" array decoded as
 * VoteProductMember.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VoteProduct {

    @JSONField(name = "total")
    private int mTotal;
    /**
     * VoteTypeNew reads the same "vote_products" key into VoteTypeMemberNew, so the element type
     * depends on which class the JSON is parsed into.
     */
    @JSONField(name = "vote_products")
    private List<VoteProductMember> mVoteProducts;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public List<VoteProductMember> getVoteProducts() {
        return mVoteProducts;
    }

    public void setVoteProducts(List<VoteProductMember> mVoteProducts) {
        this.mVoteProducts = mVoteProducts;
    }
}
