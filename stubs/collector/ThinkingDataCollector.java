// Stand-in for the ThinkingData collector server, which can't be had here: it receives the records
// that the SDK replacement POSTs, on 127.0.0.1, and hands each body on (main prints it).
// Start: java -cp target/classes collector.ThinkingDataCollector <port>
package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public final class ThinkingDataCollector {
    private ThinkingDataCollector() {
    }

    /** Port 0 takes a free port: read it from the server's address. */
    public static HttpServer start(int port, Consumer<String> onRecord) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            onRecord.accept(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), System.out::println);
        System.out.println("collector listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
