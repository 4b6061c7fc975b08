// Stand-in for the app's server: a small HTTP server on 127.0.0.1 that answers the login (POST /GovAppLogin,
// accounts in stubs/accounts.properties), takes image uploads (POST /GovAppUploadImage) and serves the
// background image, the start page (stubs/www) and the uploaded images. start() points the JVM's HTTP proxy
// at it, so the app's own host name reaches this machine.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    private static StubServer running;

    private final HttpServer server;
    private final File uploads = Files.createTempDirectory("stub-uploads").toFile();
    private final AtomicInteger uploadCount = new AtomicInteger();
    private final Gson gson = new Gson();

    /** Starts the server once per JVM and sets http.proxyHost/http.proxyPort to it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(running.server.getAddress().getPort()));
        }
        return running;
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/GovAppLogin", this::login);
        server.createContext("/GovAppUploadImage", this::upload);
        server.createContext("/uploads/", exchange -> serveFile(exchange,
                new File(uploads, new File(exchange.getRequestURI().getPath()).getName())));
        server.createContext("/", exchange -> serveFile(exchange,
                new File("stubs/www", new File(exchange.getRequestURI().getPath()).getName())));
        server.start();
    }

    public File uploadsDir() {
        return uploads;
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        JsonObject answer = new JsonObject();
        String user = request.has("user") ? request.get("user").getAsString() : "";
        String password = request.has("pss") ? request.get("pss").getAsString() : "";
        Properties accounts = new Properties();
        try (Reader reader = new FileReader("stubs/accounts.properties")) {
            accounts.load(reader);
        }
        if (!user.isEmpty() && password.equals(accounts.getProperty(user))) {
            answer.addProperty("code", 0);
            answer.addProperty("backimg", address(exchange, "/bg.png"));
            answer.addProperty("index", address(exchange, "/index.html"));
        } else {
            answer.addProperty("code", 1);
            answer.addProperty("error", "账号或密码错误");
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange exchange) throws IOException {
        JsonObject request = readJson(exchange);
        String data = request.get("imageBase64").getAsString();
        byte[] image = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
        String name = uploadCount.incrementAndGet() + "-" + new File(request.get("fileName").getAsString()).getName();
        Files.write(new File(uploads, name).toPath(), image);
        send(exchange, 200, "text/plain; charset=utf-8",
                address(exchange, "/uploads/" + name).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject readJson(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private static String address(HttpExchange exchange, String path) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + path;
    }

    private static void serveFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
