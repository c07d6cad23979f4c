/*
 * Turns notification broadcasts into PlayService commands, chosen by the string extra "extra":
 * "next" skips ahead and "play_pause" toggles, while any other value is ignored.
 */
package com.gartedex.freemusic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gartedex.freemusic.service.PlayService;

/**
 * 处理通知栏对于控制器的操作
 */
public class StatusBarReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is never compared with a value here; it only has to be present and non-empty.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // A missing extra gives null, which matches neither value, so nothing is sent.
        String extra = intent.getStringExtra("extra");
        if (TextUtils.equals(extra, "next")) {
            PlayService.sendAction(context, "com.gartedex.freemusic.ACTION_MEDIA_NEXT");
        } else if (TextUtils.equals(extra, "play_pause")) {
            PlayService.sendAction(context, "com.gartedex.freemusic.ACTION_MEDIA_PLAY_PAUSE");
        }
    }

}
