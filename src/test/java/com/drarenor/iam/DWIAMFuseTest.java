/*
 * Starts a local JDK HttpServer whose handler answers each path /N with status N and the body
 * answered. It then sends GET requests through HttpRequester using the default pooled-client
 * settings. Statuses 429, 502, 503 and 504 must make submitRequest throw DWServerErrorException. A
 * 404 comes back as an ordinary HttpResponseModel that carries both its status and its body.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarenor.app.service.restful.DWRequestMethod;
import com.drarenor.gateway.fuse.exception.DWServerErrorException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

class DWIAMFuseTest {

    private static HttpResponseModel get(HttpServer server, int status) throws Exception {
        // Called only for its side effect: building the context runs dwIAMProperties, which hands
        // the properties to IAMHttpRequester before getHttpRequestModel reads them.
        IAMTestContext.bean(DWIAMProperties.class);
        HttpRequestModel requestModel = IAMHttpRequester.getHttpRequestModel();
        requestModel.setUrl("http://localhost:" + server.getAddress().getPort() + "/" + status);
        requestModel.setRequestMethod(DWRequestMethod.GET);
        requestModel.setRequestHeader(new HashMap<>());
        return HttpRequester.submitRequest(requestModel);
    }

    @Test
    void throttlingAndGatewayStatusesFailTheFuseWhileOthersComeBack() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "answered".getBytes(StandardCharsets.UTF_8);
            // The status comes from the path after its leading slash, so /429 answers 429 with the
            // same body.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            for (int status : new int[] {429, 502, 503, 504}) {
                assertThrows(DWServerErrorException.class, () -> get(server, status));
            }
            HttpResponseModel notFound = get(server, 404);
            assertEquals(404, notFound.getHttpStatusCode());
            assertEquals("answered", notFound.getResponseBody());
        } finally {
            // stop(0) shuts the server down without a grace period, and the finally block runs it
            // even when an assertion fails.
            server.stop(0);
        }
    }
}
