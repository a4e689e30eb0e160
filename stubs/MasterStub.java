// Stand-in for the master till's REST service, which is not part of this code base.
// Serves a data folder on 127.0.0.1:9095: java stubs/MasterStub.java stubs/master
//   GET /synchro/<table>        the file <table>.json (404 when missing)
//   GET /items/exist<Name>      {"ERROR":"OK"} when <name>.zip exists, else {"ERROR":"KO"}
//   GET /items/download<Name>   the bytes of <name>.zip

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class MasterStub {

    public static void main(String[] args) throws IOException {
        Path folder = Path.of(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9095), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = null;
            byte[] body = null;
            if (path.startsWith("/synchro/")) {
                file = folder.resolve(path.substring("/synchro/".length()) + ".json");
            } else if (path.startsWith("/items/exist")) {
                boolean exists = Files.exists(zip(folder, path.substring("/items/exist".length())));
                body = ("{\"ERROR\":\"" + (exists ? "OK" : "KO") + "\"}").getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/items/download")) {
                file = zip(folder, path.substring("/items/download".length()));
            }
            if (file != null && Files.exists(file)) {
                body = Files.readAllBytes(file);
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Master stand-in on 127.0.0.1:9095, serving " + folder.toAbsolutePath());
    }

    /** "Products" gives <folder>/products.zip. */
    private static Path zip(Path folder, String name) {
        return folder.resolve(name.toLowerCase() + ".zip");
    }
}
