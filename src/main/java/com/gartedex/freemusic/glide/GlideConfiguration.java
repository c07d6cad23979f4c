package com.gartedex.freemusic.glide;

import android.content.Context;

import unnamed.DiskCacheFactory;
import unnamed.GlideBuilder;
import unnamed.GlideModule;
import unnamed.Registry;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The size limit is 150 * 1000 * 1000 = 150,000,000. This is a decimal figure, not 150 *
        // 1024 * 1024.
        builder.setDiskCache(new DiskCacheFactory(context, "glide", 150 * 1000 * 1000));
    }

    @Override
    public void registerComponents(Context context, Registry registry) {

    }
}
