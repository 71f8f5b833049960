/*
 * Plain mutable holder; its fields are public and are also read through the getters.
 */
package app.model.net;

/**
 * One server reply: its code (0 for success, the server's error code, or NETWORK_ERROR when no
 * reply came), the parsed reply message in data, and the reply's raw bytes.
 */
public class ResponseWrapper {

    /** Code of a request that got no reply: no connection, a broken one, or an unreadable reply. */
    public static final int NETWORK_ERROR = -1;

    public int code;
    public Object data;
    /**
     * The reply after its 4-byte code on a normal answer; the whole reply when it was too short or
     * would not parse; null when no reply came.
     */
    public byte[] rawData;

    public ResponseWrapper(int code, Object data, byte[] rawData) {
        this.code = code;
        this.data = data;
        this.rawData = rawData;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
