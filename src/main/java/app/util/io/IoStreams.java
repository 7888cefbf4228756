package app.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities to work with streams.
 */
public final class IoStreams {

    /**
     * 4 * 1024 = 4096 bytes, allocated anew on each copy call.
     */
    private static int BUFFER_SIZE = 4 * 1024;

    /**
     * Copies all the bytes from an input stream to an output stream.
     *
     * @param input  from stream
     * @param output to stream
     * @throws IOException if an I/O error occurs
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        int bytesRead = 0;

        byte[] buffer = new byte[BUFFER_SIZE];

        while (true) {
            // read blocks until data arrives and returns -1 only at end of stream. Neither stream
            // is closed here.
            bytesRead = input.read(buffer, 0, BUFFER_SIZE);
            if (bytesRead < 0) {
                break;
            }
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Reads all bytes from an input stream to a new byte[].
     *
     * @param source input stream
     * @return the bytes read
     * @throws IOException if an I/O error occurs
     */
    public static byte[] readAllBytes(final InputStream source) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The whole stream is held in memory.
        IoStreams.copy(source, buffer);
        return buffer.toByteArray();
    }

    /**
     * Reads bytes from an input stream until the buffer is full or the stream ends.
     *
     * @param in  inputStream to read
     * @param buf stream destination
     * @return number of bytes read
     * @throws IOException if an I/O error occurs
     */
    public static int readFully(final InputStream in, byte[] buf) throws IOException {
        return readFullyAt(in, buf, 0, buf.length);
    }

    /**
     * Reads up to byteLength bytes into buf, writing from the given index,
     * until that many bytes are read or the stream ends.
     *
     * @param in          inputStream to read
     * @param buf         stream destination
     * @param index       offset in buf to write at
     * @param byteLength  bytes to read
     * @return number of bytes read
     * @throws IOException if an I/O error occurs
     */
    public static int readFullyAt(final InputStream in, final byte[] buf, int index, int byteLength) throws IOException {
        int i = 0;

        // read may return fewer bytes than asked, so this loops. Fewer than byteLength are
        // returned only when the stream ends first.
        while (i < byteLength) {
            // Bytes land at buf[index + i]. The caller must ensure index + byteLength fits in buf.
            int count = in.read(buf, index + i, byteLength - i);

            if (count < 0) {
                break;
            }

            i += count;
        }

        return i;
    }

    /**
     * Writes bytes to output stream
     *
     * @param byteArrayOutputStream input bytes to write
     * @param outputStream          destination
     * @throws IOException if an I/O error occurs
     */
    public static void writeTo(ByteArrayOutputStream byteArrayOutputStream, OutputStream outputStream) throws IOException {
        byteArrayOutputStream.writeTo(outputStream);
    }
}
