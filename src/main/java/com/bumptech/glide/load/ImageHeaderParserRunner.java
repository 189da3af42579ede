/*
 * Tries each header parser in list order against one image source and returns the first result
 * that is not the unknown value. The six public entry points differ only in how they wrap the
 * source. Each builds an anonymous OrientationReader or TypeReader that hands the source to one
 * parser and then puts it back at its start. That way the loop in getOrientationInternal or
 * getTypeInternal can give every later parser the same bytes. File descriptors are reopened
 * through a fresh buffered stream per parser, streams are marked once and reset after each parser,
 * and byte buffers are rewound.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs a list of {@link com.bumptech.glide.load.ImageHeaderParser}s over a file descriptor,
 * an {@link java.io.InputStream} or a {@link java.nio.ByteBuffer} and returns the first known
 * orientation or image type.
 */
public abstract class ImageHeaderParserRunner {

    /**
     * Each parser gets its own RecyclableBufferedInputStream opened on the descriptor returned by
     * rewindAndGet, so no buffered bytes carry over from an earlier parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                        final ParcelFileDescriptorRewinder fileDescriptorRewinder,
                        final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    // Calling rewindAndGet after the read as well as before restores the
                    // descriptor for the next parser and for the caller once the loop ends.
                    fileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream returns UNKNOWN_ORIENTATION without consulting any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                        InputStream is,
                        final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Mark and reset are how every parser after the first starts from the same byte, so a
        // stream that cannot mark is wrapped in a pooled buffered stream that can.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The parameter is reassigned above, so it is not effectively final and the anonymous
        // reader cannot capture it; this copy can.
        final InputStream finalIs = is;
        // One mark covers all parsers, and 5242880 is 5 * 1024 * 1024 bytes. The InputStream
        // contract lets reset fail once more than that many bytes have been read since the mark.
        finalIs.mark(5242880 /* 5mb */);


        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // Reset runs in finally, so a parser that returns early or throws still leaves
                    // the stream at the mark for the next parser.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Parsers read the buffer in place, and a null buffer returns UNKNOWN_ORIENTATION at once.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                        final ByteBuffer byteBuffer, final ArrayPool byteArrayPool)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // Rewinding moves the buffer back to its start for the next parser and for the
                    // caller.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Mirrors the descriptor-based getOrientation, except parser.getType receives no pool;
     * byteArrayPool still backs the buffered stream.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                final ParcelFileDescriptorRewinder fileDescriptorRewinder,
                                                final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(fileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    fileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Uses the same mark-once, reset-per-parser scheme as the stream form of getOrientation,
     * including the 5242880-byte limit; a null stream yields ImageType.UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                InputStream is,
                                                final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        final InputStream finalIs = is;
        finalIs.mark(5242880 /* 5mb */);

        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Takes no ArrayPool because parser.getType on a ByteBuffer is called without one; a null
     * buffer yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Walks the list in order and stops at the first parser whose result differs from
     * UNKNOWN_ORIENTATION, so list order sets precedence and later parsers are never called. For
     * example, with parsers A, B and C, where A reports unknown and B reports 6, C is skipped and
     * 6 is returned. An empty list returns UNKNOWN_ORIENTATION, and an IOException from any reader
     * ends the loop and propagates.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader callback)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = callback.getOrientation(parser);
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                // Return the first orientation other than -1 that a parser reports.
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same order-dependent search as getOrientationInternal, but UNKNOWN plays the part of -1. An empty list gives
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers,
                                                TypeReader callback) throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                // Return the first concrete type we receive.
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Adapts one image source to a single parser call; the loops rely on each implementation
     * leaving the source at its start afterwards.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * The type counterpart of OrientationReader, consumed by getTypeInternal.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
