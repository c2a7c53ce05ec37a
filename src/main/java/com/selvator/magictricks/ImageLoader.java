package com.selvator.magictricks;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.c_2;

/**
 * Loads an image URL into a view through the image loader of the newer code.
 */
public class ImageLoader {
	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {
		c_2.b(context).a(url).a(imageView);
	}
}
