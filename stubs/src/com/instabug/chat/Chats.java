// Stand-in for com.instabug.chat.Chats of the Instabug chat module, which is served only as instabug-chat 9.1.4 and
// does not match the served Instabug 14.3.0 core. Plain: it keeps the chat feature's state so the app's set-up runs;
// it shows no chat.
package com.instabug.chat;

import com.instabug.library.Feature;

public final class Chats {

    private static volatile Feature.State state = Feature.State.ENABLED;

    private Chats() {
    }

    public static void setState(Feature.State state) {
        Chats.state = state;
    }
}
