/*
 * fastjson-mapped list of vote types: "total" plus the "vote_types" array decoded as
 * VoteTypeMember.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VoteType {

    /**
     * Not derived from the list; a missing "vote_types" key leaves getTypes() null while total may
     * still be set.
     */
    @JSONField(name = "total")
    private int mTotal;
    @JSONField(name = "vote_types")
    private List<VoteTypeMember> mTypes;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public List<VoteTypeMember> getTypes() {
        return mTypes;
    }

    public void setTypes(List<VoteTypeMember> mTypes) {
        this.mTypes = mTypes;
    }
}
