// Stand-in for the NoHttp 1.0.x library: only the members this app calls.
package com.yolanda.nohttp;

import java.io.IOException;
import java.io.OutputStream;

/** A file part of a multipart/form-data request. */
public interface Binary {
    String getFileName();

    String getMimeType();

    /** Number of bytes {@link #onWriteBinary} writes, or -1 if unknown. */
    long getLength();

    /** Writes the content, reporting progress to the upload listener. */
    void onWriteBinary(OutputStream out) throws IOException;

    void cancel();
}
