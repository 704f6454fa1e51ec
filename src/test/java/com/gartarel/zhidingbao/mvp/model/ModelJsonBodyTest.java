/*
 * Checks what a Model puts on the wire by pointing a RepositoryManager at a JDK HttpServer on a
 * free loopback port. Every request's URI, Content-Type and body are recorded in arrival order,
 * and every reply is the same small JSON with retcode 0, so each call completes. The test makes a
 * login call with a map and a delivery-sign call with a request object, then compares the recorded
 * bodies as parsed JSON trees, so key order and whitespace do not matter.
 */
package com.gartarel.zhidingbao.mvp.model;

import com.gartarel.zhidingbao.mvp.model.entity.dm.DeliverySignBean;
import com.google.gson.JsonParser;
import com.jess.arms.integration.RepositoryManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What a Model sends: the APIService call of its name, with the parameters as a JSON body. */
public class ModelJsonBodyTest {
    /**
     * Synchronized because the server's handler thread appends while the test thread reads; each
     * entry holds the URI, the Content-Type and the body, in that order.
     */
    private final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private RepositoryManager repository;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length to
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String[]{exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), read(exchange.getRequestBody())});
            byte[] reply = "{\"retcode\":0}".getBytes("UTF-8");
            // The exact reply length is sent in the headers, so the client reads a complete body
            // and the call can finish.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The port is read after start, from the address actually bound.
        repository = new RepositoryManager("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once; each test gets its own server from startServer.
        server.stop(0);
    }

    @Test
    public void mapsAndRequestObjectsGoAsJson() {
        Map<String, Object> login = new HashMap<>();
        login.put("user_num", "13800000000");
        login.put("user_pwd", "pw");
        // blockingFirst waits for the first result, and the handler records the request before
        // replying, so the request is already in the list here.
        new UserModel(repository).requestLogin(login).blockingFirst();

        DeliverySignBean order = new DeliverySignBean();
        order.order_id = "7";
        DeliverySignBean.RequestParams signs = new DeliverySignBean.RequestParams();
        signs.lat = "30.1";
        signs.order_list = Collections.singletonList(order);
        new DMModel(repository).requestDeliveryOrderSigns(signs).blockingFirst();

        // Indexes 0 and 1 match the call order, because each blockingFirst returns before the next
        // call starts.
        assertEquals("/data/api.svt?f=zdtx.user.auth", requests.get(0)[0]);
        assertTrue(requests.get(0)[1].startsWith("application/json"));
        assertEquals(json("{\"user_num\":\"13800000000\",\"user_pwd\":\"pw\"}"), json(requests.get(0)[2]));
        assertEquals("/data/api.svt?f=zdtx.delivery.order.signs", requests.get(1)[0]);
        assertEquals(json("{\"lat\":\"30.1\",\"order_list\":[{\"order_id\":\"7\"}]}"), json(requests.get(1)[2]));
    }

    /**
     * Parsing both sides makes the comparison structural rather than textual.
     */
    private static Object json(String s) {
        return new JsonParser().parse(s);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The loop stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
