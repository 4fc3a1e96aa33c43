/*
 * A Handler that forwards each message to a listener held only by a weak reference, so queued or
 * delayed messages do not keep the listener alive. Once the listener is collected, messages are
 * dropped silently.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private final WeakReference<MessageListener> weakReference;

    public WeakHandler(MessageListener messageListener) {
        // The no-argument Handler constructor binds to the calling thread's Looper.
        super();
        weakReference = new WeakReference<>(messageListener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener messageListener = weakReference.get();
        if (messageListener != null && msg != null) {
            messageListener.onMessage(msg);
        }
    }

    public WeakHandler(Looper looper, MessageListener messageListener) {
        super(looper);
        weakReference = new WeakReference<>(messageListener);
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
