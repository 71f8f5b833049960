/*
 * Gives chat request senders the app's common packet builder by passing the type and body straight
 * to BaseRequestSender.createPacket, adding nothing.
 */
package im.chat.session.request;

import app.main.game.net.BaseRequestSender;
import app.network.packet.Packet;

/**
 * Base of the chat module's request senders: wraps a request message in the common package of its
 * packet type, the same packet the app's other requests travel in.
 */
public class RequestBase {

    public static Packet buildCommonPkg(int type, byte[] body) {
        return BaseRequestSender.createPacket(type, body);
    }
}
