/*
 * Posts request packets over HTTP and hands each reply to a callback. sendRequest and send check
 * the URL and the network, then queue post on the shared ThreadPool; post writes the body, reads
 * the whole reply and splits off its leading code. The result goes to the main thread through
 * mainHandler, where code 0 calls onSuccess and any other code calls onFailure. The reply parsers
 * and the login values are static and shared by every request, so they are set once and read from
 * worker threads.
 */
package app.model.net;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.base.util.NetworkUtils;
import app.core.ThreadPool;
import app.model.ChatDataProto;
import app.model.CommRes;
import app.network.packet.Packet;
import lib.proto.data.GiftSoftResponse;

/**
 * Sends a request packet to a server URL by HTTP POST on a worker thread and answers its callback
 * on the main thread. The reply is a 4-byte code (0 for success) followed by the reply message,
 * parsed with the parser the sender names or, failing that, the one registered for the request's
 * packet type. The signed-in user's uin and login key go along as the X-Uin and X-Login-Key
 * headers.
 */
public final class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();
    /**
     * Guarded by its own monitor, because registerReply and the lookups in sendRequest and send
     * may run on different threads.
     */
    private static final Map<Integer, Parser<? extends MessageLite>> REPLY_PARSERS = new HashMap<>();

    static {
        // The senders that name no reply parser: the task/search API and the gift lookups.
        registerReply(1521, CommRes.parser());
        // A later registerReply for the same packet type replaces the parser set here.
        registerReply(1501, GiftSoftResponse.parser());
        registerReply(11000, ChatDataProto.parser());
    }

    /**
     * Volatile because setLogin writes these fields and worker threads read them in post.
     */
    private static volatile long uin;
    private static volatile String loginKey;

    /**
     * Bound to the main looper, so every callback runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /** Names the reply message of a packet type. */
    public static void registerReply(int packetType, Parser<? extends MessageLite> parser) {
        synchronized (REPLY_PARSERS) {
            REPLY_PARSERS.put(packetType, parser);
        }
    }

    /** The signed-in user whose login the requests carry; a null key when signed out. */
    public static void setLogin(long userUin, String userLoginKey) {
        uin = userUin;
        loginKey = userLoginKey;
    }

    public boolean sendRequest(String url, byte[] body, ResponseCallback callback) {
        Parser<? extends MessageLite> parser;
        synchronized (REPLY_PARSERS) {
            // The body is parsed back into a Packet only to read its type; without a registered
            // parser the reply's data stays null.
            parser = REPLY_PARSERS.get(Packet.parse(body).getType());
        }
        return sendRequest(url, body, parser, callback);
    }

    /**
     * Returns false, and sends nothing, when there is no URL or no network; otherwise the callback
     * gets the answer later.
     */
    public boolean sendRequest(String url, byte[] body, Parser<? extends MessageLite> parser, ResponseCallback callback) {
        // When this returns false, nothing is queued and the callback is never called.
        if (url == null || url.isEmpty() || !NetworkUtils.isNetworkAvailable()) {
            return false;
        }
        ThreadPool.getExecutor().execute(() -> {
            ResponseWrapper result = post(url, body, parser, null);
            mainHandler.post(() -> {
                // NETWORK_ERROR is not 0, so a lost connection also ends in onFailure.
                if (result.code == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
            });
        });
        return true;
    }

    private static ResponseWrapper post(String url, byte[] body, Parser<? extends MessageLite> parser,
                                        Map<String, String> headers) {
        byte[] reply;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // The login headers go only while a key is set; the uin is never sent without it.
            if (loginKey != null) {
                connection.setRequestProperty("X-Uin", String.valueOf(uin));
                connection.setRequestProperty("X-Login-Key", loginKey);
            }
            // Set after the login headers, so an entry named X-Uin or X-Login-Key replaces them.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any HTTP status other than 200 counts as no reply, and no bytes are kept.
                return new ResponseWrapper(ResponseWrapper.NETWORK_ERROR, null, null);
            }
            try (InputStream in = connection.getInputStream()) {
                reply = readAll(in);
            }
        } catch (IOException e) {
            return new ResponseWrapper(ResponseWrapper.NETWORK_ERROR, null, null);
        }
        if (reply.length < 4) {
            // Too short to hold the 4-byte code; the bytes are kept in rawData.
            return new ResponseWrapper(ResponseWrapper.NETWORK_ERROR, null, reply);
        }
        // ByteBuffer reads big-endian, so a reply starting 00 00 00 05 has code 5 and its message
        // starts at byte 4.
        int code = ByteBuffer.wrap(reply).getInt();
        byte[] message = Arrays.copyOfRange(reply, 4, reply.length);
        Object data = null;
        // A reply with code 0 and no message after it is still a success, with null data.
        if (parser != null && message.length > 0) {
            try {
                data = parser.parseFrom(message);
            } catch (IOException e) {
                // A message that will not parse becomes NETWORK_ERROR even when its code was 0,
                // and rawData then holds the whole reply, code included.
                return new ResponseWrapper(ResponseWrapper.NETWORK_ERROR, null, reply);
            }
        }
        // On this path rawData is only the message, without the 4 code bytes.
        return new ResponseWrapper(code, data, message);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until the end of the stream; the whole reply is held in memory.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Sends a chat request to a chat channel URL: like sendRequest (the reply parsed with the
     * parser registered for the packet type), with the header entries as extra HTTP headers.
     */
    public boolean send(String channel, byte[] body, ResponseCallback callback, Map<String, String> header) {
        if (channel == null || channel.isEmpty() || !NetworkUtils.isNetworkAvailable()) {
            return false;
        }
        Parser<? extends MessageLite> parser;
        synchronized (REPLY_PARSERS) {
            // Unlike sendRequest, there is no way to name a parser here; a type with none
            // registered leaves data null.
            parser = REPLY_PARSERS.get(Packet.parse(body).getType());
        }
        ThreadPool.getExecutor().execute(() -> {
            ResponseWrapper result = post(channel, body, parser, header);
            mainHandler.post(() -> {
                if (result.code == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
            });
        });
        return true;
    }
}
