/*
 * Each start runs one download on its own thread: it copies the URL's bytes into a file named
 * after the URL's last path segment, then stops for that start.
 */
package com.pelrorio.youtu.me.common.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the new version at extra "url" into the app's files, then stops.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // onStartCommand runs on the main thread, where Android does not allow network access.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = intent.getStringExtra("url");
                // A url ending in /app.apk, for example, is written to app.apk in getFilesDir(),
                // replacing any earlier file of that name.
                File file = new File(getFilesDir(), Uri.parse(url).getLastPathSegment());
                try {
                    InputStream in = new URL(url).openStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // stopSelf(startId) stops the service only if no later start has arrived.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
