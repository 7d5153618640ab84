// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase.perf, not served here):
// HttpCacheLoader and OkHttpDownloader enqueue their calls through it; it hands each call on to
// OkHttp's own enqueue, without tracing.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
