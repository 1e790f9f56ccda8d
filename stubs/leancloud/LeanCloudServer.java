// Stand-in for LeanCloud's storage server: GET /1.1/classes/<Class>/<objectId> answers the stored object, or 404.
package leancloud;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LeanCloudServer {
    private static final Map<String, String> objects = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** Serves once; each start empties the store. */
    public static synchronized void start(int port) throws Exception {
        objects.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            // Any request method and any headers get the same answer here, unlike LeanCloud's REST
            // API, which checks the X-LC-Id and X-LC-Key headers and rejects calls without them.
            server.createContext("/1.1/classes/", exchange -> {
                String object = objects.get(exchange.getRequestURI().getPath().substring(13));
                byte[] body = (object != null ? object : "{\"code\":101,\"error\":\"Object not found.\"}").getBytes("UTF-8");
                exchange.sendResponseHeaders(object != null ? 200 : 404, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
    }

    public static void put(String className, String objectId, String fields) {
        // Only objectId is added to the stored fields; objects stored by LeanCloud also carry
        // createdAt and updatedAt.
        objects.put(className + "/" + objectId, "{\"objectId\":\"" + objectId + "\"," + fields.substring(1));
    }
}
