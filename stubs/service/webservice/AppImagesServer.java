/*
 * Stand-in for the app's web service, which cannot be reached from here. A POST to a path ending
 * in get_appimages.php with the form field subcat_id lists, as app_images, the image files in the
 * data folder's subfolder of that name; a GET under .../attachments/app_images/ serves those files.
 * JDK classes only. Start it with: java stubs/service/webservice/AppImagesServer.java [port] [data folder]
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class AppImagesServer {
    private static final String IMAGES = "/attachments/app_images/";
    private final File data;
    private final HttpServer server;

    /** Serves data on 127.0.0.1 at port, or at a free port for 0. */
    public AppImagesServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && path.endsWith("get_appimages.php")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, 200, "application/json", list(formField(body, "subcat_id")).getBytes(StandardCharsets.UTF_8));
        } else {
            File file = path.contains(IMAGES) ? new File(data, path.substring(path.indexOf(IMAGES) + IMAGES.length())) : null;
            if (file != null && file.isFile()) {
                reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** The files of data/subcatId, each as id, name, image and thumb; image paths are subcatId/file. */
    private String list(String subcatId) {
        String[] files = new File(data, subcatId).list();
        StringBuilder json = new StringBuilder("{\"app_images\":[");
        if (files != null && !subcatId.isEmpty()) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                String image = subcatId + "/" + files[i];
                json.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1)
                        .append(",\"name\":\"").append(files[i].replaceFirst("\\.[^.]*$", ""))
                        .append("\",\"image\":\"").append(image).append("\",\"thumb\":\"").append(image).append("\"}");
            }
        }
        return json.append("]}").toString();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AppImagesServer server = new AppImagesServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/service/data"));
        System.out.println("app images service on http://127.0.0.1:" + server.port() + "/");
    }
}
