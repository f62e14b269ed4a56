// Part of the stand-in server (see StandInServer): the chat web socket, on Java-WebSocket's server.
// A user connects to /ws with "Authorization: Bearer <access token>"; each message sent to a group
// (chats/send, replies too) reaches the group's other members connected, as Chat lists it for them.
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

final class ChatSocket extends WebSocketServer {

    private final Accounts accounts;
    final CountDownLatch started = new CountDownLatch(1);

    ChatSocket(int port, Accounts accounts) {
        super(new InetSocketAddress("localhost", port));
        this.accounts = accounts;
        setReuseAddr(true);
    }

    /** Sends the text to each of the user's connections. */
    void send(String user, String text) {
        getConnections().stream().filter(c -> user.equals(c.getAttachment())).forEach(c -> c.send(text));
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String auth = handshake.getFieldValue("Authorization");
        String user = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? accounts.userOf(auth.substring(7).trim()) : null;
        if (user == null || !handshake.getResourceDescriptor().equals("/ws")) {
            conn.close(1008, "A known Bearer token and the path /ws are required");
            return;
        }
        conn.setAttachment(user);
        System.out.println("WS /ws opened for " + user);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
