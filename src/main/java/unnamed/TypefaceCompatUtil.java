/*
 * Copies font bytes from a raw resource or a stream into a file, and maps a file behind a content
 * Uri read-only into memory. createTempFile reserves an unused file in the app cache directory for
 * the copy helpers to fill. Failures come back as false or null rather than as exceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Helper functions for copying font data into temporary files and mapping files into a
 * {@link MappedByteBuffer}.
 */
public final class TypefaceCompatUtil {

    /**
     * This method closes the resource stream and ignores errors from closing it. copyStreamToFile
     * never closes its input, so callers that pass their own stream must close it themselves.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    public static boolean copyStreamToFile(File file, InputStream in) {
        // StrictMode is relaxed so this thread may write to disk during the copy. The previous
        // policy is restored in finally, even when an IOException ends the copy early.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            // The false argument truncates any existing content instead of appending to it.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = in.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    public static File createTempFile(Context context) {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names look like ".font1234-5678-0". The process and thread ids keep concurrent threads
        // apart, and createNewFile fails atomically on an existing name. After 100 taken names, or
        // when there is no cache directory, the result is null.
        final String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Mmap the readable file to the MappedByteBuffer.
     */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        // The resources close in order: stream, then descriptor. The returned mapping stays valid
        // after its channel is closed.
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream source = new FileInputStream(fd.getFileDescriptor())) {
                final FileChannel channel = source.getChannel();
                final long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
