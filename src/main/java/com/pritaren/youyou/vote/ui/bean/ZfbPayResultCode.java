/*
 * String constants for the three payment result codes listed in the comment below.
 */
package com.pritaren.youyou.vote.ui.bean;

/**
 * 阿里支付返回码
 */
public class ZfbPayResultCode {
    /*
       9000	订单支付成功
       8000	正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
       6001	用户中途取消
     */
    public static final String PAY_SUCCESS = "9000";

    public static final String PAY_CONFIRM = "8000";

    public static final String PAY_CANCEL = "6001";
}
