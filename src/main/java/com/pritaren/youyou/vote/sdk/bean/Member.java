/*
 * fastjson-mapped wrapper for a response whose "member" key holds one member object, decoded into
 * the nested MemberInfo. If the key is absent, getMember() returns null, so callers must check for
 * null before reading fields.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class Member {
    @JSONField(name = "member")
    private MemberInfo mMember;

    public MemberInfo getMember() {
        return mMember;
    }

    public void setMember(MemberInfo mMember) {
        this.mMember = mMember;
    }

    public static class MemberInfo {
        /**
         * A float, so amounts with more than about seven significant digits are rounded when
         * decoded.
         */
        @JSONField(name = "balance")
        private float mBalance;
        @JSONField(name = "device_key")
        private String mDeviceKey;
        /**
         * Kept as a String, unlike the int member_id in DrawRecord.DrawRecordInfo.
         */
        @JSONField(name = "id")
        private String mId;
        /**
         * Platform and status stay raw ints; this class gives their values no meaning.
         */
        @JSONField(name = "platform")
        private int mPlatform;
        @JSONField(name = "status")
        private int mStatus;
        /**
         * The Java name differs from the JSON key here: "weixin" fills mWeChat, which is read and
         * written through getWeChat() and setWeChat().
         */
        @JSONField(name = "telephone")
        private String mTelephone;
        @JSONField(name = "weixin")
        private String mWeChat;

        public float getBalance() {
            return mBalance;
        }

        public void setBalance(float mBalance) {
            this.mBalance = mBalance;
        }

        public String getDeviceKey() {
            return mDeviceKey;
        }

        public void setDeviceKey(String mDeviceKey) {
            this.mDeviceKey = mDeviceKey;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public int getPlatform() {
            return mPlatform;
        }

        public void setPlatform(int mPlatform) {
            this.mPlatform = mPlatform;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int mStatus) {
            this.mStatus = mStatus;
        }

        public String getTelephone() {
            return mTelephone;
        }

        public void setTelephone(String mTelephone) {
            this.mTelephone = mTelephone;
        }

        public String getWeChat() {
            return mWeChat;
        }

        public void setWeChat(String mWeChat) {
            this.mWeChat = mWeChat;
        }
    }
}
