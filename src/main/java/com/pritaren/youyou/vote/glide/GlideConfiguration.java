/*
 * Glide module that sizes the in-memory caches from the VM heap limit. It puts the disk cache
 * under the app's external cache directory when that directory exists.
 */
package com.pritaren.youyou.vote.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        long maxSize = Runtime.getRuntime().maxMemory();

        // The cast binds before the division. With a 256 MB heap (268435456 bytes), each of the
        // memory cache and the bitmap pool gets 33554432 bytes, so together they can use a quarter
        // of the heap.
        int memoryCacheSize = (int) maxSize / 8;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));

        File cacheFile = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable. Glide's default
        // disk cache is then left in place.
        if (cacheFile != null) {
            // 30 * 1024 * 1024 = 31457280 bytes, stored in a "glide" subfolder.
            builder.setDiskCache(new DiskLruCacheFactory(cacheFile.getPath(), "glide", 30 * 1024 * 1024));
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
