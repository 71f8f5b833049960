/*
 * Part of the app-server stand-in (see LocalServer): serves the game packages named by games.json
 * ("apk", e.g. http://dl.testsite.example/101.apk) to GET and HEAD requests, with byte ranges.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

final class DownloadService {

    /** Served packages are cut to this length, so that a download takes no time. */
    private static final long MAX_LENGTH = 64 * 1024;

    private DownloadService() {
    }

    static void register(LocalServer server) {
        server.files(exchange -> answer(exchange, server.getData()));
    }

    /**
     * A package is min(size, 64 KB) bytes generated from the game id and the position, the same
     * on every request; "Range: bytes=a-b" (or "a-") gets that part with 206.
     */
    private static void answer(HttpExchange exchange, ServerData data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject game = null;
        synchronized (data) {
            JSONArray games = data.games();
            for (int i = 0; i < games.length() && game == null; i++) {
                JSONObject candidate = games.optJSONObject(i);
                String apk = candidate.optString("apk");
                if (!apk.isEmpty() && URI.create(apk).getPath().equals(path)) {
                    game = candidate;
                }
            }
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (game == null || !(head || "GET".equals(exchange.getRequestMethod()))) {
            exchange.sendResponseHeaders(game == null ? 404 : 405, -1);
            exchange.close();
            return;
        }
        long id = game.optLong("id");
        long length = Math.min(game.optLong("size"), MAX_LENGTH);
        long from = 0;
        long to = length - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring("bytes=".length()).split("-", -1);
            try {
                from = Long.parseLong(bounds[0].trim());
                if (bounds.length > 1 && !bounds[1].trim().isEmpty()) {
                    to = Math.min(Long.parseLong(bounds[1].trim()), length - 1);
                }
            } catch (NumberFormatException e) {
                // A range with no first number, such as bytes=-500, fails to parse and lands here,
                // so it gets 416. Under HTTP's byte-range rules, that range would instead ask for
                // the last 500 bytes.
                from = length;
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = to - from + 1;
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(count));
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(code, count);
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] buffer = new byte[8192];
            for (long position = from; position <= to; ) {
                int n = (int) Math.min(buffer.length, to - position + 1);
                for (int i = 0; i < n; i++) {
                    buffer[i] = (byte) (id * 31 + (position + i) * 7 + ((position + i) >> 8));
                }
                out.write(buffer, 0, n);
                position += n;
            }
        }
    }
}
