/*
 * Wraps a single vote type code, used to filter products; it defaults to 0.
 */
package com.pritaren.youyou.vote.sdk.param;

public class VoteProductParam {


    /**
     * 投票类型
     */
    private int vote_type;

    public int getVote_type() {
        return vote_type;
    }

    public void setVote_type(int vote_type) {
        this.vote_type = vote_type;
    }
}
