// Stands in for the UNS API: prints each request, answers 200 with it.
package uns;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class UnsServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            System.out.println(request);
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(request.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
    }
}
