/*
 * Tests the app's HTTP layer: a signed request through HttpUtil to the local vote server, parsing
 * of the errno/msg/data envelope without network, the listener wrapper that forwards results, and
 * HTTPS certificate checking. The TLS test starts throwaway HTTPS servers with keytool-made
 * certificates and switches the JVM trust store through system properties. The answered helper
 * sends one StringRequest and turns its outcome into true or false.
 */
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


import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    /**
     * The error text a Result carries when the HTTP status is not 200 or the body is not valid
     * JSON, as checked below.
     */
    private static final String FORMAT_ERROR = "服务器返回数据格式错误，请稍后重试";
    /**
     * A 200 answer with a JSON UTF-8 content type, shared by the direct parseResponse checks.
     */
    private static final Headers OK = new Headers(200, "application/json;charset=utf-8");

    @Test
    public void requestThroughHttpUtilIsSignedAndParsedIntoBean() throws Exception {
        TestSupport.startServer();
        EntityRequest<VoteTypeNew> request = new EntityRequest<>(
                HttpConst.getInstance().getNewVoteProductUrl(), RequestMethod.POST, VoteTypeNew.class);
        // Parameters are added in the order b, a; the auth header checked at the end has them
        // sorted by key with the token last, "a=1&b=2&token=000000", so the signature does not
        // depend on insertion order.
        request.add("b", "2");
        request.add("a", "1");
        AtomicReference<Result<VoteTypeNew>> got = new AtomicReference<>();
        // The request is asynchronous; the listener stores the Result, and waitFor runs the main
        // looper until it arrives.
        HttpUtil.getInstance().request(0, request, new SimpleResponseListener<Result<VoteTypeNew>>() {
            @Override
            public void onSucceed(int what, Response<Result<VoteTypeNew>> response) {
                got.set(response.get());
            }
        });
        TestSupport.waitFor(() -> got.get() != null);
        assertTrue(got.get().isSucceed());
        VoteTypeNew data = got.get().getResult();
        // The bean's total must match the number of products parsed from the data array.
        assertEquals(data.getTotal(), data.getProducts().size());
        assertEquals("微信投票", data.getProducts().get(0).getProductName());
        assertEquals("a=1&b=2&token=000000", request.getHeaders().get("auth"));
    }

    @Test
    public void parseResponseByErrnoStatusAndBody() throws Exception {
        // parseResponse is called directly with headers and bytes, so no server is involved.
        EntityListRequest<Integer> list = new EntityListRequest<>("u", RequestMethod.POST, Integer.class);
        Result<List<Integer>> r = list.parseResponse(OK, bytes("{\"errno\":0,\"msg\":\"\",\"data\":[3,4]}"));
        assertTrue(r.isSucceed());
        assertEquals(Arrays.asList(3, 4), r.getResult());

        StringRequest string = new StringRequest("u", RequestMethod.POST);
        // When data is an object, StringRequest returns its raw JSON text rather than a parsed
        // value.
        assertEquals("{\"k\":1}", string.parseResponse(OK, bytes("{\"errno\":0,\"data\":{\"k\":1}}")).getResult());

        // A nonzero errno fails the result; the code is the errno as a string and the error is
        // msg.
        Result<String> failed = string.parseResponse(OK, bytes("{\"errno\":7,\"msg\":\"用户不存在\",\"data\":null}"));
        assertFalse(failed.isSucceed());
        assertEquals("7", failed.getCode());
        assertEquals("用户不存在", failed.getError());

        // A 500 status fails with the format error even though the body itself reports errno 0.
        Result<String> status = string.parseResponse(new Headers(500, null), bytes("{\"errno\":0,\"data\":\"x\"}"));
        assertFalse(status.isSucceed());
        assertEquals(FORMAT_ERROR, status.getError());
        Result<String> badJson = string.parseResponse(OK, bytes("<html>"));
        assertFalse(badJson.isSucceed());
        assertEquals(FORMAT_ERROR, badJson.getError());

        // An empty body counts as success with a null result, not as a format error.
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
        // First a success, then a failure that carries an exception and no result.
        listener.onSucceed(0, new Response<>(result, null));
        listener.onFailed(0, new Response<Result<String>>(null, new Exception()));
        request.cancel();
        // After cancel() the success is dropped; onFinish is still passed on.
        listener.onSucceed(0, new Response<>(result, null));
        listener.onFinish(0);
        // The list holds the same Result object that was passed in, then "failed" and "finish";
        // the cancelled success adds nothing.
        assertEquals(Arrays.asList(result, "failed", "finish"), calls);
    }

    @Test
    public void httpsTakesOnlyACertificateTrustedForTheHost() throws Exception {
        Path dir = Files.createTempDirectory("tls");
        String local = httpsServer(dir, "ip:127.0.0.1"), other = httpsServer(dir, "dns:other.test");
        try {
            // Nothing is trusted yet beyond the defaults, so the self-signed certificate is
            // refused.
            assertFalse(answered(local));
            trust(dir, "dns:other.test");
            assertFalse(answered(other));
            trust(dir, "ip:127.0.0.1");
            assertTrue(answered(local));
        } finally {
            // The properties are cleared even on failure so later tests in this JVM do not run
            // with these trust stores.
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }

    /** An HTTPS server on 127.0.0.1 with a new self-signed certificate for the given name. */
    private static String httpsServer(Path dir, String name) throws Exception {
        Path store = dir.resolve(name + ".p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-dname", "CN=vote", "-ext", "SAN=" + name, "-storetype", "PKCS12",
                "-keystore", store.toString(), "-storepass", "password").inheritIO().start();
        // A nonzero exit means no store was written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(Files.newInputStream(store), "password".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "password".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // The server presents its key; null trust managers and random source mean the defaults,
        // and clients are not asked for certificates.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Every path answers errno 0 with data "tls", so answered can tell a real round trip from
        // any other success.
        server.createContext("/", exchange -> {
            byte[] body = bytes("{\"errno\":0,\"data\":\"tls\"}");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes the system trust only the certificate made for the given name. */
    private static void trust(Path dir, String name) {
        // The same PKCS12 file serves as the trust store, since it holds the self-signed
        // certificate.
        System.setProperty("javax.net.ssl.trustStore", dir.resolve(name + ".p12").toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "password");
    }

    /** Whether a request through HttpUtil gets the server's answer. */
    private static boolean answered(String url) throws Exception {
        // Null means no answer yet; waitFor polls until either callback sets true or false.
        AtomicReference<Boolean> got = new AtomicReference<>();
        HttpUtil.getInstance().request(0, new StringRequest(url, RequestMethod.POST), new SimpleResponseListener<Result<String>>() {
            @Override
            public void onSucceed(int what, Response<Result<String>> response) {
                // A success only counts if the parsed data is "tls".
                got.set("tls".equals(response.get().getResult()));
            }

            @Override
            public void onFailed(int what, Response<Result<String>> response) {
                // Handshake and certificate errors arrive here and count as not answered.
                got.set(false);
            }
        });
        TestSupport.waitFor(() -> got.get() != null);
        return got.get();
    }

    private static byte[] bytes(String s) {
        // UTF-8 matches the content type the tests send and keeps the Chinese text intact.
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
