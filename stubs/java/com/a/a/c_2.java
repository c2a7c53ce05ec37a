package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for an obfuscated image loader, called as c_2.b(context).a(url).a(imageView): it hands
 * on to Glide (with, load, into).
 */
public final class c_2 {
    private final RequestManager requests;
    private DrawableTypeRequest<String> request;

    private c_2(RequestManager requests) {
        this.requests = requests;
    }

    public static c_2 b(Context context) {
        return new c_2(Glide.with(context));
    }

    public c_2 a(String url) {
        request = requests.load(url);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
