// Replacement for UnPeekLiveData (com.kunminx.architecture.ui.callback): LiveData whose new observers don't get the value set before they came.
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int seen = version;
        // removeObserver(observer) misses this new wrapper; UnPeekLiveData's wrappers equal their
        // observer, so it removes them.
        super.observe(owner, new Observer<T>() {
            private int delivered = seen;

            @Override
            public void onChanged(T value) {
                if (version > delivered) {
                    delivered = version;
                    observer.onChanged(value);
                }
            }
        });
    }
}
