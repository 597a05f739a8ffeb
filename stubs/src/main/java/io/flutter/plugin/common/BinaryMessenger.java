/* Stand-in for Flutter's BinaryMessenger: channel messages between the app and the Dart side. No Dart runs
   here and nothing is encoded, so messages and replies pass as plain objects. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    /** Sends to the Dart side. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets the app-side handler of messages that the Dart side sends on the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
