/*
 * Wraps one OkHttp WebSocket at a time behind a small Listener. connect() builds the request from
 * the URI and extra headers and starts the socket. OkHttp's callbacks then set the connected flag,
 * pass frames on, answer the peer's close and clear the socket once it is closed or fails, after
 * which connect() can open a new one. Fields written on OkHttp's thread and read by callers are
 * volatile.
 */
package com.meldelia.WebSocket.android_websockets;

import android.util.Pair;

import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A WebSocket client on OkHttp: connect() opens the socket to the URI (with the extra headers, if
 * any), send() writes a text frame, disconnect() closes it. Events reach the Listener on OkHttp's
 * thread.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    /**
     * Static, so every client shares one OkHttpClient and its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final URI uri;
    private final Listener listener;
    private final List<Pair<String, String>> extraHeaders;
    private volatile WebSocket webSocket;
    private volatile boolean connected;

    public WebSocketClient(URI uri, Listener listener, List<Pair<String, String>> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    public void connect() {
        // A socket is held from this call until its onClosed or onFailure, so a second connect()
        // in that time does nothing.
        if (webSocket != null) {
            return;
        }
        Request.Builder request;
        try {
            // OkHttp rejects a URL it can't parse here; the error reaches onError on the caller's
            // thread and nothing is opened.
            request = new Request.Builder().url(uri.toString());
        } catch (IllegalArgumentException e) {
            listener.onError(e);
            return;
        }
        if (extraHeaders != null) {
            for (Pair<String, String> header : extraHeaders) {
                // header() replaces an earlier value of the same name, so for duplicate names the
                // last pair wins.
                request.header(header.first, header.second);
            }
        }
        webSocket = CLIENT.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // Set only once the handshake completes, since newWebSocket returns before that.
                connected = true;
                listener.onConnect();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                listener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                listener.onMessage(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answers the peer's close with the same code, so onClosed follows.
                socket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(socket);
                listener.onDisconnect(code, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                closed(socket);
                listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    private void closed(WebSocket socket) {
        // Identity check: a callback from a socket this client no longer holds leaves the current
        // state alone.
        if (webSocket == socket) {
            connected = false;
            webSocket = null;
        }
    }

    public void disconnect() {
        if (webSocket != null) {
            // 1000 is a normal close; the field is cleared later, in closed(), when OkHttp reports
            // the close.
            webSocket.close(1000, null);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(String data) {
        if (webSocket != null) {
            webSocket.send(data);
        }
    }
}
