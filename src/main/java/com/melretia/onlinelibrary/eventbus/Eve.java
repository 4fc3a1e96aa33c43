package com.melretia.onlinelibrary.eventbus;

/**
 * Event type of the chat module's bus (EveBusUtil.sendEvent, sendStickyEvent).
 */
public class Eve {
}
