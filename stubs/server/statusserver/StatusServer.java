// Stand-in for the status server the app calls, which can't be had here: on 127.0.0.1 it serves the
// catalogue of the videos it finds in a folder (one sub-folder per category) and the files themselves.
package statusserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatusServer {
    public static final int PORT = 2525;

    private final File folder;
    private final HttpServer server;

    /** Serves GET /videostatus (the catalogue) and GET /files/category/name (the files of folder). */
    public StatusServer(File folder, int port) throws IOException {
        this.folder = folder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/videostatus", this::catalogue);
        server.createContext("/files/", this::file);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A JSON array of VideoItem's fields: category is the category's id (from 1), description its name. */
    private void catalogue(HttpExchange exchange) throws IOException {
        List<Map<String, String>> videos = new ArrayList<>();
        File[] categories = folder.listFiles(File::isDirectory);
        if (categories != null) {
            Arrays.sort(categories);
            for (int i = 0; i < categories.length; i++) {
                File[] files = categories[i].listFiles((dir, name) -> name.endsWith(".mp4"));
                Arrays.sort(files);
                for (File video : files) {
                    String name = video.getName().substring(0, video.getName().length() - 4);
                    String path = baseUrl() + "/files/" + categories[i].getName() + "/" + name;
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("title", name);
                    item.put("thumbUrl", path + ".jpg");
                    item.put("videoUrl", path + ".mp4");
                    item.put("category", String.valueOf(i + 1));
                    item.put("description", categories[i].getName());
                    videos.add(item);
                }
            }
        }
        send(exchange, 200, new Gson().toJson(videos).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length())).getCanonicalFile();
        if (!file.getPath().startsWith(folder.getPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StatusServer server = new StatusServer(new File(args.length > 0 ? args[0] : "stubs/videos"), PORT);
        System.out.println("Status server on " + server.baseUrl() + "/videostatus");
    }
}
