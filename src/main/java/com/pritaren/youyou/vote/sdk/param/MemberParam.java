/*
 * Holds a device key and member ID as a plain getter/setter bean, with both fields starting null
 * until set.
 */
package com.pritaren.youyou.vote.sdk.param;

/**
 * 查询用户ID
 */
public class MemberParam {

    private String device_key ;
    private String member_id  ;

    public String getDevice_key() {
        return device_key;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }


}
