/*
 * Event carrying a balance value that is set once in the constructor and only read afterward.
 */
package com.pritaren.youyou.vote.event;

public class BalanceChangeEvent implements KingVoteEvent {
    private float mBalance;

    public BalanceChangeEvent(float balance) {
        mBalance = balance;
    }

    public float getBalance() {
        return mBalance;
    }
}
