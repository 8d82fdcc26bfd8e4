package com.pritaren.youyou.vote;

import com.pritaren.youyou.vote.http.DefaultResponseListener;
import com.pritaren.youyou.vote.http.EntityListRequest;
import com.pritaren.youyou.vote.http.EntityRequest;
import com.pritaren.youyou.vote.http.HttpListener;
import com.pritaren.youyou.vote.http.HttpUtil;
import com.pritaren.youyou.vote.http.Result;
import com.pritaren.youyou.vote.http.StringRequest;
import com.pritaren.youyou.vote.sdk.HttpConst;
import com.pritaren.youyou.vote.sdk.bean.VoteTypeNew;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private static final String FORMAT_ERROR = "服务器返回数据格式错误，请稍后重试";
    private static final Headers OK = new Headers(200, "application/json;charset=utf-8");

    @Test
    public void requestThroughHttpUtilIsSignedAndParsedIntoBean() throws Exception {
        TestSupport.startServer();
        EntityRequest<VoteTypeNew> request = new EntityRequest<>(
                HttpConst.getInstance().getNewVoteProductUrl(), RequestMethod.POST, VoteTypeNew.class);
        request.add("b", "2");
        request.add("a", "1");
        AtomicReference<Result<VoteTypeNew>> got = new AtomicReference<>();
        HttpUtil.getInstance().request(0, request, new SimpleResponseListener<Result<VoteTypeNew>>() {
            @Override
            public void onSucceed(int what, Response<Result<VoteTypeNew>> response) {
                got.set(response.get());
            }
        });
        TestSupport.waitFor(() -> got.get() != null);
        assertTrue(got.get().isSucceed());
        VoteTypeNew data = got.get().getResult();
        assertEquals(data.getTotal(), data.getProducts().size());
        assertEquals("微信投票", data.getProducts().get(0).getProductName());
        assertEquals("a=1&b=2&token=000000", request.getHeaders().get("auth"));
    }

    @Test
    public void parseResponseByErrnoStatusAndBody() throws Exception {
        EntityListRequest<Integer> list = new EntityListRequest<>("u", RequestMethod.POST, Integer.class);
        Result<List<Integer>> r = list.parseResponse(OK, bytes("{\"errno\":0,\"msg\":\"\",\"data\":[3,4]}"));
        assertTrue(r.isSucceed());
        assertEquals(Arrays.asList(3, 4), r.getResult());

        StringRequest string = new StringRequest("u", RequestMethod.POST);
        assertEquals("{\"k\":1}", string.parseResponse(OK, bytes("{\"errno\":0,\"data\":{\"k\":1}}")).getResult());

        Result<String> failed = string.parseResponse(OK, bytes("{\"errno\":7,\"msg\":\"用户不存在\",\"data\":null}"));
        assertFalse(failed.isSucceed());
        assertEquals("7", failed.getCode());
        assertEquals("用户不存在", failed.getError());

        Result<String> status = string.parseResponse(new Headers(500, null), bytes("{\"errno\":0,\"data\":\"x\"}"));
        assertFalse(status.isSucceed());
        assertEquals(FORMAT_ERROR, status.getError());
        Result<String> badJson = string.parseResponse(OK, bytes("<html>"));
        assertFalse(badJson.isSucceed());
        assertEquals(FORMAT_ERROR, badJson.getError());

        Result<String> empty = string.parseResponse(OK, new byte[0]);
        assertTrue(empty.isSucceed());
        assertNull(empty.getResult());
    }

    @Test
    public void defaultListenerPassesResultUnlessCancelledAndAlwaysFinishes() {
        List<Object> calls = new ArrayList<>();
        StringRequest request = new StringRequest("u", RequestMethod.POST);
        DefaultResponseListener<String> listener = new DefaultResponseListener<>(new HttpListener<String>() {
            public void onSucceed(int what, Result<String> response) { calls.add(response); }
            public void onFailed(int what) { calls.add("failed"); }
            public void onFinish(int what) { calls.add("finish"); }
        }, request);
        Result<String> result = new Result<>(true, "x", OK, "0", null);
        listener.onSucceed(0, new Response<>(result, null));
        listener.onFailed(0, new Response<Result<String>>(null, new Exception()));
        request.cancel();
        listener.onSucceed(0, new Response<>(result, null));
        listener.onFinish(0);
        assertEquals(Arrays.asList(result, "failed", "finish"), calls);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
