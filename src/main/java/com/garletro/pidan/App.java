/*
 * Initializes the LeanCloud SDK once per process from the app id, key and server URL string
 * resources.
 */
package com.garletro.pidan;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;

import io.reactivex.schedulers.Schedulers;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AVOSCloud.initialize(getString(R.string.leancloud_app_id), getString(R.string.leancloud_app_key),
                getString(R.string.leancloud_server_url));
        Handler mainThread = new Handler(Looper.getMainLooper());
        // A scheduler that posts each task to the main looper's Handler makes SDK results arrive
        // on the UI thread.
        AppConfiguration.config(true, () -> Schedulers.from(mainThread::post));
    }
}
