package com.garmebex.imsdk.utils.diskcache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A small DiskLruCache-like store: one file per key in a directory, value index 0 only. An edit
 * writes to "<key>.tmp", and commit renames it over "<key>", so a reader never sees a half-written
 * value. No size limit or eviction.
 */
public class DiskCache implements Closeable {
    private final File directory;

    private DiskCache(File directory) {
        this.directory = directory;
    }

    public static DiskCache open(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskCache(directory);
    }

    /**
     * The entry for key, or null when there is none.
     */
    public Snapshot get(String key) throws IOException {
        File file = new File(directory, key);
        return file.isFile() ? new Snapshot(new FileInputStream(file)) : null;
    }

    public Editor edit(String key) throws IOException {
        return new Editor(new File(directory, key));
    }

    @Override
    public void close() throws IOException {
    }

    public static final class Snapshot implements Closeable {
        private final InputStream in;

        private Snapshot(InputStream in) {
            this.in = in;
        }

        public InputStream getInputStream(int index) {
            return in;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }

    public static final class Editor {
        private final File file;
        private final File tmp;

        private Editor(File file) {
            this.file = file;
            this.tmp = new File(file.getPath() + ".tmp");
        }

        /**
         * The caller closes the stream before commit or abort.
         */
        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(tmp);
        }

        public void commit() throws IOException {
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot commit " + file);
            }
        }

        public void abort() {
            tmp.delete();
        }
    }
}
