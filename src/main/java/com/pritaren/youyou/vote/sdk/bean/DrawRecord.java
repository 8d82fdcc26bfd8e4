/*
 * fastjson-mapped page of draw records: the "total" count plus the "sDrawRecords" array, with each
 * element decoded into the nested DrawRecordInfo. Keys missing from the JSON leave the Java
 * defaults, so total becomes 0 and the list stays null.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DrawRecord {

    /**
     * Read separately from the list; nothing here ties it to the list's size, so it can differ
     * from the number of entries decoded.
     */
    @JSONField(name = "total")
    private int mTotal;
    /**
     * The key keeps its leading lowercase "s"; if it no longer matches the JSON, the list is
     * silently left null.
     */
    @JSONField(name = "sDrawRecords")
    private List<DrawRecordInfo> mDrawRecord;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public List<DrawRecordInfo> getDrawRecord() {
        return mDrawRecord;
    }

    public void setDrawRecord(List<DrawRecordInfo> mDrawRecord) {
        this.mDrawRecord = mDrawRecord;
    }

    /**
     * Static nested so fastjson can create it without an enclosing DrawRecord instance.
     */
    public static class DrawRecordInfo {
        @JSONField(name = "amount")
        private float mAmount;
        /**
         * Both timestamps are stored as raw longs; this class does no unit conversion.
         */
        @JSONField(name = "created_at")
        private long mCreateTime;
        @JSONField(name = "id")
        private int mId;
        /**
         * An int here, while Member.MemberInfo holds its id as a String, so comparing the two
         * needs a conversion.
         */
        @JSONField(name = "member_id")
        private int mMemberId;
        @JSONField(name = "status")
        private int mStatus;
        @JSONField(name = "status_name")
        private String mStatusName;
        @JSONField(name = "updated_at")
        private long mUpdatedTime;

        public float getAmount() {
            return mAmount;
        }

        public void setAmount(float mAmount) {
            this.mAmount = mAmount;
        }

        public long getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(long mCreateTime) {
            this.mCreateTime = mCreateTime;
        }

        public int getId() {
            return mId;
        }

        public void setId(int mId) {
            this.mId = mId;
        }

        public int getMemberId() {
            return mMemberId;
        }

        public void setMemberId(int mMemberId) {
            this.mMemberId = mMemberId;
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

        public long getUpdatedTime() {
            return mUpdatedTime;
        }

        public void setUpdatedTime(long mUpdatedTime) {
            this.mUpdatedTime = mUpdatedTime;
        }
    }
}
