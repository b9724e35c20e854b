// Stand-in for the live platform's public-chat controller (com.yy.dreamer.lanririo.biz.controller), a host type that
// no registry serves: keeps the holder factories plug-ins register (the host's chat list is not rebuilt).
package com.yy.dreamer.lanririo.biz.controller;

import com.yy.dreamer.lanririo.core.base.ChatViewHolderFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatBizController {
    public static final ChatBizController instance = new ChatBizController();

    private final List<ChatViewHolderFactory> factories = new CopyOnWriteArrayList<>();

    public void registerViewHolderFactory(ChatViewHolderFactory factory) {
        if (!factories.contains(factory)) {
            factories.add(factory);
        }
    }
}
