/*
 * Configures Glide through its module hook: images are cached on disk in a "glide" folder of the
 * app's internal cache, up to 150,000,000 bytes, and no components are registered.
 */
package com.gartedex.freemusic.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 150 * 1000 * 1000 is 150,000,000 bytes, counted in decimal units.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide", 150 * 1000 * 1000));
    }

    @Override
    public void registerComponents(Context context, Registry registry) {

    }
}
