/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on a loopback
 * port that answers the requests the app sends through its request layer, from the data set in
 * ServerData. The app reaches it through the JVM's http.proxyHost/http.proxyPort (see useAsProxy).
 */
package stub.server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.proto.model.NetRequest;

public final class LocalServer {

    /** Code of a request that needs a signed-in user and came without one. */
    public static final int CODE_NEED_LOGIN = 1001;
    /** Code of a request that names an id the server does not have. */
    public static final int CODE_NOT_FOUND = 1002;
    /** Code of a request the server does not know. */
    public static final int CODE_UNKNOWN_REQUEST = 1003;

    /** Answers the requests of one packet type. */
    public interface Handler {
        Reply handle(Request request) throws InvalidProtocolBufferException;
    }

    /** Answers a plain GET or HEAD request (a file, not a packet): writes the whole answer. */
    public interface FileHandler {
        void handle(HttpExchange exchange) throws IOException;
    }

    /** Answers one command of the page API (packet type PAGE_API, a NetRequest). */
    public interface Command {
        Reply handle(Request request, NetRequest netRequest) throws InvalidProtocolBufferException;
    }

    /** One request: URL path, packet type, request message bytes and the caller's login. */
    public static final class Request {
        public final String path;
        public final int packetType;
        public final byte[] body;
        public final long uin;
        public final String loginKey;
        public final ServerData data;

        Request(String path, int packetType, byte[] body, long uin, String loginKey, ServerData data) {
            this.path = path;
            this.packetType = packetType;
            this.body = body;
            this.uin = uin;
            this.loginKey = loginKey;
            this.data = data;
        }

        /** True when the login headers name the server's user with its current key. */
        public boolean loggedIn() {
            return data.isLoggedIn(uin, loginKey);
        }
    }

    /** A reply: code 0 with a message, or an error code (with a message when one is useful). */
    public static final class Reply {
        public final int code;
        public final MessageLite message;

        public Reply(int code, MessageLite message) {
            this.code = code;
            this.message = message;
        }

        public static Reply ok(MessageLite message) {
            return new Reply(0, message);
        }

        public static Reply error(int code) {
            return new Reply(code, null);
        }
    }

    /** Packet type of the page API, whose requests are a NetRequest with a command number. */
    public static final int PAGE_API = 1501;
    /** Packet type of a data report (analytics event): a NetRequest with the event id in value. */
    public static final int DATA_REPORT = 1000;

    private final ServerData data;
    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final Map<Integer, Command> commands = new HashMap<>();
    private final List<NetRequest> reports = new ArrayList<>();
    private HttpServer server;
    private FileHandler fileHandler;
    private final Map<String, FileHandler> pages = new HashMap<>();

    public LocalServer(ServerData data) {
        this.data = data;
        handlers.put(PAGE_API, request -> {
            NetRequest netRequest = NetRequest.parseFrom(request.body);
            Command command = commands.get(netRequest.getCmd());
            return command == null ? Reply.error(CODE_UNKNOWN_REQUEST) : command.handle(request, netRequest);
        });
        handlers.put(DATA_REPORT, request -> {
            keepReport(NetRequest.parseFrom(request.body));
            return Reply.ok(null);
        });
        Services.registerAll(this);
    }

    /** Runs the stand-in alone: on the port given as the first argument, or on a free one. */
    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(new ServerData());
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("App-server stand-in listening on 127.0.0.1:" + port
                + " (use it as the http proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }

    public ServerData getData() {
        return data;
    }

    public void handle(int packetType, Handler handler) {
        handlers.put(packetType, handler);
    }

    public void command(int cmd, Command command) {
        commands.put(cmd, command);
    }

    public void files(FileHandler handler) {
        fileHandler = handler;
    }

    /** Answers the plain GET requests of one path (a page the app reads) before the files. */
    public void page(String path, FileHandler handler) {
        pages.put(path, handler);
    }

    /** Keeps a data-report (analytics) request so that a test can read it. */
    public synchronized void keepReport(NetRequest report) {
        reports.add(report);
    }

    public synchronized List<NetRequest> getReports() {
        return new ArrayList<>(reports);
    }

    /** Starts on a free loopback port and returns the port. */
    public int start() throws IOException {
        return start(0);
    }

    private int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    /** Points the JVM's plain-http traffic at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        FileHandler page = pages.get(exchange.getRequestURI().getPath());
        if (page != null && "GET".equals(exchange.getRequestMethod())) {
            page.handle(exchange);
            return;
        }
        if (fileHandler != null && !"POST".equals(exchange.getRequestMethod())) {
            fileHandler.handle(exchange);
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = readAll(in);
        }
        Reply reply;
        if (body.length < 4) {
            reply = Reply.error(CODE_UNKNOWN_REQUEST);
        } else {
            int type = ByteBuffer.wrap(body).getInt();
            Handler handler = handlers.get(type);
            String uin = exchange.getRequestHeaders().getFirst("X-Uin");
            Request request = new Request(exchange.getRequestURI().getPath(), type,
                    Arrays.copyOfRange(body, 4, body.length), uin == null ? 0L : Long.parseLong(uin),
                    exchange.getRequestHeaders().getFirst("X-Login-Key"), data);
            try {
                synchronized (data) {
                    reply = handler == null ? Reply.error(CODE_UNKNOWN_REQUEST) : handler.handle(request);
                }
            } catch (InvalidProtocolBufferException e) {
                reply = Reply.error(CODE_UNKNOWN_REQUEST);
            }
        }
        byte[] message = reply.message == null ? new byte[0] : reply.message.toByteArray();
        byte[] out = ByteBuffer.allocate(4 + message.length).putInt(reply.code).put(message).array();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
