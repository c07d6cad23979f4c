/*
 * Turns each song into one cache key, its cover path or the empty key for the default icon. Each
 * key's cover is decoded once, and a darkened background is derived from that same cached cover.
 * Nothing here removes entries from either map.
 */
package com.gartedex.freemusic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.application.MyApplication;
import com.gartedex.freemusic.entity.Music;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ImageUtils;

/**
 * Covers of songs: the image at the song's coverPath when that file exists, else the default
 * cover. Covers and their backgrounds are cached by path.
 */
public class CoverLoader {

    private static final CoverLoader instance = new CoverLoader();
    private final Map<String, Bitmap> covers = new HashMap<>();
    private final Map<String, Bitmap> backgrounds = new HashMap<>();

    public static CoverLoader getInstance() {
        return instance;
    }

    /**
     * Checks the file on every call, so a cover deleted later falls back to the default: a
     * coverPath of null, "" or a missing file all give "".
     */
    private String key(Music music) {
        String path = music.getCoverPath();
        return !TextUtils.isEmpty(path) && new File(path).isFile() ? path : "";
    }

    public Bitmap loadCover(Music music) {
        return cover(key(music));
    }

    private Bitmap cover(String key) {
        Bitmap cover = covers.get(key);
        if (cover == null) {
            // decodeFile returns null for an unreadable image; a stored null reads as a miss, so
            // the next call decodes again.
            cover = key.isEmpty()
                    ? BitmapFactory.decodeResource(MyApplication.getApplication().getResources(), R.mipmap.ic_launcher)
                    : BitmapFactory.decodeFile(key);
            covers.put(key, cover);
        }
        return cover;
    }

    public Bitmap loadBackground(Music music) {
        String key = key(music);
        Bitmap background = backgrounds.get(key);
        if (background == null) {
            // Takes the cover from the cover cache through cover(key) instead of decoding the file
            // a second time.
            background = ImageUtils.toBackground(cover(key));
            backgrounds.put(key, background);
        }
        return background;
    }
}
