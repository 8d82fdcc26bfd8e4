/*
 * Collects the inputs for one payment request as a mutable bean. Every field has a plain getter
 * and setter, with no validation or derived values. Callers set only the fields that apply to the
 * chosen vote type. The int fields default to 0 and the String fields to null when they are not
 * set. Nothing checks how fields relate to each other, such as quantity against product.
 */
package com.pritaren.youyou.vote.sdk.param;

public class PayParam {

    /**
     * 设备标识码
     */
    private String device_key;
    /**
     * 用户ID
     */
    private String member_id;

    /**
     * 平台
     */
    private int platform;

    /**
     * 投票类型
     */
    private int vote_type;
    /**
     * 产品ID
     */
    private int product_id;
    /**
     * 手机号码
     */
    private String telephone;
    /**
     * 秒刷投票参数
     */
    private String weixin;
    /**
     * Grouped with weixin under the instant-vote comment above, so it is meant to be filled in
     * alongside it.
     */
    private String area;

    /**
     * 代刷投票参数
     */
    private String vote_url;
    /**
     * Paired with vote_url under the proxy-vote comment, so both belong to that vote type.
     */
    private String vote_player;
    /**
     * 支付类型
     */
    private String pay_type;
    /**
     * 选择数量
     */
    private int quantity;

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
    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getVote_type() {
        return vote_type;
    }

    public void setVote_type(int vote_type) {
        this.vote_type = vote_type;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVote_url() {
        return vote_url;
    }

    public void setVote_url(String vote_url) {
        this.vote_url = vote_url;
    }

    public String getVote_player() {
        return vote_player;
    }

    public void setVote_player(String vote_player) {
        this.vote_player = vote_player;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
