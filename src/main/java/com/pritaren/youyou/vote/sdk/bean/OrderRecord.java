/*
 * fastjson-mapped page of orders: a "total" count and an "orderRecords" array of OrderInfo.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderRecord {

    /**
     * Decoded independently of the list, so it can differ from getOrderRecord().size(); the list
     * is null when its key is missing.
     */
    @JSONField(name = "total")
    private int mTotal;
    @JSONField(name = "orderRecords")
    private List<OrderInfo> mOrderRecord;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public List<OrderInfo> getOrderRecord() {
        return mOrderRecord;
    }

    public void setOrderRecord(List<OrderInfo> mOrderRecord) {
        this.mOrderRecord = mOrderRecord;
    }
}
