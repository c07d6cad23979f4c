/*
 * Forwards every broadcast it receives to PlayService as a play/pause toggle; PlayService
 * registers it for the audio-becoming-noisy action only while a track is playing, so the toggle
 * pauses.
 */
package com.gartedex.freemusic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartedex.freemusic.service.PlayService;

//过滤耳机断开的操作 (耳机被断开时，音乐暂停播放)
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    /**
     * 用户断开与设备的连接时，会广播 AUDIO_BECOMING_NOISY 消息。
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService.sendAction(context, "com.gartedex.freemusic.ACTION_MEDIA_PLAY_PAUSE");
    }

}
