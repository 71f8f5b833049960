/*
 * toByteArray writes the type as a four-byte big-endian int ahead of the body, and parse reverses
 * that layout.
 */
package app.network.packet;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * What goes over the wire for one request: the packet type, which tells the server which request
 * (and the client which reply message) it is, followed by the request message's bytes.
 */
public final class Packet {

    private final int type;
    private final byte[] body;

    /**
     * Keeps the given array itself, so getBody shares it with whoever passed it in.
     */
    public Packet(int type, byte[] body) {
        this.type = type;
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] toByteArray() {
        return ByteBuffer.allocate(4 + body.length).putInt(type).put(body).array();
    }

    public static Packet parse(byte[] bytes) {
        // Needs at least four bytes, or getInt throws BufferUnderflowException; with exactly four,
        // the body is a new empty array.
        return new Packet(ByteBuffer.wrap(bytes).getInt(), Arrays.copyOfRange(bytes, 4, bytes.length));
    }
}
