/*
 * Subclasses get every push payload through one callback. This happens both when the screen is
 * created and when the running screen receives a new intent.
 */
package com.daldero.pushlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The screen a clicked push notification opens; the message's JSON comes in the intent extra
 * "body" and is handed to onPushMessage.
 */
public abstract class ZYActivity extends Activity {
    public static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPushMessage(getIntent().getStringExtra(EXTRA_BODY));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the screen.
        setIntent(intent);
        onPushMessage(intent.getStringExtra(EXTRA_BODY));
    }

    protected abstract void onPushMessage(String json);
}
