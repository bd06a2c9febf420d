package com.evravo.Utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Set up of Universal Image Loader and its display options
 */
public class ImageLoaderUtil {

    /**
     * Must run once before any image is displayed; these options apply to display calls that pass
     * none.
     */
    public static void init(Context context) {

        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(getDisplayImageOptions())
                .build());
    }

    public static DisplayImageOptions getDisplayImageOptions() {

        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * @param placeholder image shown while loading, for an empty uri and on failure
     */
    public static DisplayImageOptions getDisplayImageOptions(int placeholder) {

        // The cloned options keep memory and disk caching, and one drawable covers loading, an
        // empty uri and failure.
        return new DisplayImageOptions.Builder().cloneFrom(getDisplayImageOptions())
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .build();
    }
}
