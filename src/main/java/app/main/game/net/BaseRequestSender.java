/*
 * Static helper that passes a type and a body unchanged to the Packet constructor.
 */
package app.main.game.net;

import app.network.packet.Packet;

/**
 * Base of the request senders: wraps a request message in a packet of its type.
 */
public class BaseRequestSender {

    public static Packet createPacket(int type, byte[] body) {
        return new Packet(type, body);
    }
}
