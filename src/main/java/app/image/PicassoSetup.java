/*
 * Builds a Picasso instance with an OkHttp downloader, a memory cache and a listener that logs
 * failed loads, then stores it in the static picasso field. Each construction replaces the
 * previous instance.
 */
package app.image;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public class PicassoSetup {
    /**
     * Holds the instance from the most recent construction.
     */
    public static Picasso picasso;
    public PicassoSetup(Context context)
    {
        OkHttpClient okHttpClient = new OkHttpClient();

        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // The application context keeps the static instance from holding the caller's
        // shorter-lived context.
        Context mContext = context.getApplicationContext();
        OkHttp3Downloader downloader = new OkHttp3Downloader(okHttpClient);
        Picasso.Listener listener = new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                Log.e("PICASSO",String.valueOf(exception));
            }
        };
        // Picasso's LruCache(Context) sizes the memory cache from the app's available memory.
        LruCache cache = new LruCache(mContext);

        // The builder makes the executor, dispatcher and stats the hand-built instance had.
        picasso = new Picasso.Builder(mContext).downloader(downloader).memoryCache(cache)
                .listener(listener).build();
    }
}
