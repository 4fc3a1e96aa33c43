/*
 * Static helpers send every registration, post and sticky-event call to the one default EventBus
 * instance, so all callers in the app share a single bus. Subscribers must be registered before
 * ordinary posts can reach them, while sticky posts are kept on the bus and also reach subscribers
 * registered later.
 */
package com.melretia.onlinelibrary.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EveBusUtil {

    /**
     * 注册订阅方法
     *
     * @param subscriber 订阅方法所在的类
     */
    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber is registered twice, so the check makes repeated
        // calls, such as from repeated lifecycle callbacks, harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }
    /**
     * Unregisters the given subscriber from all event classes.
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
    /**
     * 发送事件，在订阅方法中接受事件
     *
     * @param object 事件对象，如 收到消息、网络改变等
     */
    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }
    /**
     * 取消事件分发，在订阅方法中必须可以拿到事件源
     *
     * @param eventObject
     */
    public static void cancelEventDelivery(Object eventObject) {
        // EventBus only allows this from inside a subscriber method that is handling this same
        // event on the posting thread; elsewhere it throws.
        EventBus.getDefault().cancelEventDelivery(eventObject);
    }
    /**
     * 发送粘性事件，注册发生在发送之后也可以收到消息
     * 粘性事件存储在EventBus中，可用于APP内同传递一次性消息
     *
     * @param object 事件对象
     */
    public static void postSticky(Object object) {
        EventBus.getDefault().postSticky(object);
    }
    /**
     * 移除指定的粘性事件
     *
     * @param eventType 事件对象的类对象
     */
    public static <T> void removeStickyEvent(Class<T> eventType) {
        // Returns null when no sticky event of this class is stored, in which case nothing is
        // removed.
        T stickyEvent = EventBus.getDefault().getStickyEvent(eventType);
        if (stickyEvent != null) {
            // Removal is by the stored instance, which is why that instance is fetched first.
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
    /**
     * 移除所有的粘性事件
     */
    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Same as post, but accepts only Eve events.
     */
    public static void sendEvent(Eve event){
        com.melretia.onlinelibrary.eventbus.EveBusUtil.post(event);
    }

    public static void sendStickyEvent(Eve event){
        com.melretia.onlinelibrary.eventbus.EveBusUtil.postSticky(event);
    }
}
