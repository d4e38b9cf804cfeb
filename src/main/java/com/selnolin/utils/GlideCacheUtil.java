package com.selnolin.utils;

import android.content.Context;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** Glide's image caches: the disk cache's size, and clearing both caches. */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /** The disk cache's size with its unit; an empty cache gives "0K". */
    public String getCacheSize(Context context) {
        long size = size(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        return size == 0 ? "0K" : Formatter.formatShortFileSize(context, size);
    }

    /** Clears the memory cache now and the disk cache on a worker thread (Glide wants it off the main thread). */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        new Thread() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }.start();
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }
}
