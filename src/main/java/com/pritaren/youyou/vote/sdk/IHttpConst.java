/*
 * Contract for the endpoint URL getters; HttpConst implements each one by joining its base address
 * with a fixed path segment.
 */
package com.pritaren.youyou.vote.sdk;

public interface IHttpConst {
    String getHomeVoteTypesUrl();

    String getVoteProductsUrl();

    String getRegisterUrl();

    String getMemberInfoUrl();

    String getOrderRecordUrl();

    String getDrawRecordUrl();

    String getPayByBalanceUrl();

    String getPayByAlipayUrl();

    String getDrawBalanceUrl();

    String getNewVoteProductUrl();

    String getNewBalancePayUrl();

    String getNewAlipayUrl();
}
