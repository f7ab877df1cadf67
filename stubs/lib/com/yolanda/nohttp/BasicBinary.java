// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/** Base of the binaries: copies {@link #getInputStream()} out and posts upload events to the main thread. */
public abstract class BasicBinary implements Binary {
    private final String fileName;
    private final String mimeType;
    private int what;
    private OnUploadListener listener;
    private volatile boolean canceled;

    protected BasicBinary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
    }

    protected abstract InputStream getInputStream() throws IOException;

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    public void setUploadListener(int what, OnUploadListener listener) {
        this.what = what;
        this.listener = listener;
    }

    @Override
    public void cancel() {
        if (!canceled) {
            canceled = true;
            post(3, 0, null);
        }
    }

    @Override
    public void onWriteBinary(OutputStream out) throws IOException {
        if (canceled) throw new InterruptedIOException("upload canceled");
        post(0, 0, null);
        long total = getLength();
        long done = 0;
        int lastPercent = 0;
        InputStream in = null;
        try {
            in = getInputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                if (canceled) throw new InterruptedIOException("upload canceled");
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(1, percent, null);
                    }
                }
            }
            if (lastPercent != 100) post(1, 100, null);
            post(2, 0, null);
        } catch (IOException e) {
            if (!canceled) post(4, 0, e);
            throw e;
        } finally {
            if (in != null) try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** kind: 0 start, 1 progress, 2 finish, 3 cancel, 4 error. */
    private void post(final int kind, final int progress, final Exception e) {
        final OnUploadListener l = listener;
        if (l == null) return;
        final int w = what;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 0: l.onStart(w); break;
                    case 1: l.onProgress(w, progress); break;
                    case 2: l.onFinish(w); break;
                    case 3: l.onCancel(w); break;
                    default: l.onError(w, e);
                }
            }
        });
    }
}
