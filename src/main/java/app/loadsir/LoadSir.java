/*
 * Holds a Builder of state callbacks and a default state, and creates a LoadController for each
 * registered target. getDefault lazily creates one shared instance. Builder.install swaps the
 * shared instance's builder, while Builder.build creates a separate instance. Each registration
 * resolves the target through TargetResolver, which detaches its content, then passes the current
 * builder to a new LoadController. The controller reads the builder only in its constructor.
 */
package app.loadsir;

import androidx.annotation.NonNull;

import com.android.library.loadview.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 该类用于注册LoadSir
 */
public class LoadSir {
    private        Builder        builder;
    /**
     * volatile makes the double-checked locking in getDefault publish a fully constructed instance
     * to other threads.
     */
    private static volatile LoadSir instance;
    /**
     * 为指定LoadSir设置Builder
     */
    public static  void installBuilder(LoadSir loadSir, Builder builder) {
        loadSir.setBuilder(builder);
    }
    /**
     * 返回LoadSir.Builder 对象
     */
    public static LoadSir.Builder newBuilder() {
        return new LoadSir.Builder();
    }

    /**
     * Returns the default {@link LoadSir} instance.
     */
    public static LoadSir getDefault() {
        if (instance == null) {
            synchronized (LoadSir.class) {
                if (instance == null)
                    instance = new LoadSir();
            }
        }
        return instance;
    }

    private LoadSir() {
        builder = new Builder();
    }

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    private void setBuilder(@NonNull Builder builder) {
        this.builder = builder;
    }

    /**
     * 注册目标并返回LoadController
     */
    public LoadController register(@NonNull Object object) {
        // No convertor is set, so showWithData on the returned controller throws.
        return registerWithConvertor(object, null, null);
    }
    public LoadController register(Object object, Callback.OnReloadListener listener) {
        return registerWithConvertor(object, listener, null);
    }

    /**
     * 注册时可指定转换器
     */
    public <T> LoadController registerWithConvertor(Object object, Callback.OnReloadListener listener,
                                                    Convertor<T> convertor) {
        // After this call, the target's content is already out of its parent, and the new
        // controller is responsible for re-inserting it.
        TargetInfo target = TargetResolver.resolveTarget(object);
        LoadController<T> loadController = new LoadController<T>(convertor, target,
                listener, builder);
        return loadController;
    }

    public static class Builder {
        /**
         * Kept in insertion order; duplicates are not filtered.
         */
        private List<Callback>             callbacks;
        private Class<? extends Callback>  defaultCallback;
        public Builder() {
            callbacks = new ArrayList<>();
        }
        public Builder addCallback(@NonNull Callback val) {
            callbacks.add(val);
            return this;
        }
        public LoadSir build() {
            return new LoadSir(this);
        }

        public void install() {
            // Only registrations made after this call see the new builder, because existing
            // controllers applied theirs when they were constructed.
            installBuilder(getDefault(), this);
        }

        public List<Callback> getCallbacks() {
            return callbacks;
        }

        public Class<? extends Callback> getDefaultCallback() {
            return defaultCallback;
        }

        public Builder setDefaultCallback(@NonNull Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }
    }
}
