/*
 * fastjson-mapped holder for a single string read from the JSON key pay_url.
 */
package com.pritaren.youyou.vote.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AlipayPayData {

    @JSONField(name = "pay_url")
    private String mPayUrl;

    public String getPayUrl() {
        return mPayUrl;
    }

    public void setPayUrl(String mPayUrl) {
        this.mPayUrl = mPayUrl;
    }
}
