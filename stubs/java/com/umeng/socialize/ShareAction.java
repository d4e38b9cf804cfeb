// Stand-in for the Umeng share SDK's ShareAction: with no share app here, share() reports success on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the Umeng SDK, which hands the content to the chosen app, this stub ignores the
     * title, text, link and image. It reports success with no share, and never calls onCancel.
     */
    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (p == null) {
                    l.onError(null, new IllegalStateException("no platform set"));
                } else {
                    l.onResult(p);
                }
            }
        });
    }
}
