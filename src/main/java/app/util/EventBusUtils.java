/*
 * Thin static wrappers over the process-wide default EventBus, so every call here shares one
 * registry of subscribers and sticky events; a subscriber registered here stays registered until
 * unregisterSubscriber is called.
 */
package app.util;

import org.greenrobot.eventbus.EventBus;

/**
 * 工具类， 不可实例化
 */

public class EventBusUtils {

    private static final String TAG = "EventBusUtils";

    private EventBusUtils() {
    }

    /**
     * 取消事件消费（需谨慎使用）
     *
     * @param event 被取消的事件
     */
    public static void cancelEventDelivery(Object event) {
        // EventBus allows this only inside a subscriber that is currently handling this same event
        // on the posting thread; anywhere else it throws.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * 发布事件
     *
     * @param event 发布的事件
     */
    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发布粘性事件
     *
     * @param event 发布的粘性事件
     */
    public static void postStickyEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 注册订阅者（避免重复注册）
     *
     * @param subscriber 需要注册的订阅者
     */
    public static void registerIfAbsent(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so this check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * 清空所有粘性事件
     */
    public static void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * 清除指定粘性事件
     *
     * @param eventType 粘性事件
     */
    public static <T> void removeStickyEvent(Class<T> eventType) {
        // Only the stored instance of exactly this class is removed; if none is held, the method
        // returns without doing anything.
        T stickyEvent = EventBus.getDefault().getStickyEvent(eventType);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * 取消注册EventBus订阅者
     *
     * @param subscriber 订阅者
     */
    public static void unregisterSubscriber(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }


}
