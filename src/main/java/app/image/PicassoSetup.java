package app.image;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import f.d.a.o;
import f.d.b.i_2;
import f.d.b.m_2;
import f.d.b.q;
import f.d.b.r;
import f.d.b.t;
import f.d.b.y;

/**
 * Each construction replaces this shared static instance, so the last PicassoSetup built wins.
 */
public class PicassoSetup {
    public static r picasso;
    public PicassoSetup(Context context)
    {
        o okHttpClient = new o();

        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // The application context is kept instead of the caller's, so the static instance holds no
        // reference to a short-lived screen.
        Context mContext = context.getApplicationContext();
        q downloader = new q(okHttpClient);
        r.c_2 listener = new r.c_2() {
            @Override
            public void a(r picasso, Uri uri, Exception exception) {
                // Load failures are only logged under the PICASSO tag; nothing retries.
                Log.e("PICASSO",String.valueOf(exception));
            }
        };
        m_2 cache = new m_2(mContext);

        t service = new t();
        r.f_2 transformer = r.f_2.a;
        y stats = new y(cache);
        i_2 dispatcher =
                new i_2(mContext, service, r.n, downloader, cache, stats);
        picasso = new r(mContext, dispatcher, cache, listener, transformer, null, stats,
                false, false);
    }
}
