/*
 * Declares a vivo push receiver that adds nothing to OpenClientPushMessageReceiver.
 */
package com.daldero.pushlibrary.vivo;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
}
