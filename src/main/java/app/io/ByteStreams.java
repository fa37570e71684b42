/*
 * Byte stream helpers: a sink that discards every byte, and a copy loop that moves an input stream
 * into an output stream through one 8192-byte buffer.
 */
package app.io;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ByteStreams {
	public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
		@Override
		public String toString() {
			return "ByteStreams.nullOutputStream()";
		}
		
		@Override
		public void write(int b) {
		}
		
		@Override
		public void write(byte[] b) {
			Preconditions.checkNotNull(b);
		}
		
		@Override
		public void write(byte[] b, int off, int len) {
			Preconditions.checkNotNull(b);
			// Checks bounds the way a real stream would: with length 10, off 8 and len 4, the end
			// 12 exceeds 10 and throws.
			Preconditions.checkPositionIndexes(off, off + len, b.length);
		}
	};

	public static byte[] createBuffer() {
		return new byte[8192];
	}

	public static long copy(InputStream from, OutputStream to) throws IOException {
		Preconditions.checkNotNull(from);
		Preconditions.checkNotNull(to);
		byte[] buf = createBuffer();
		long total = 0L;

		// Stops only at end of stream, returns the byte count, and leaves both streams open.
		while(true) {
			int r = from.read(buf);
			if (r == -1) {
				return total;
			}

			to.write(buf, 0, r);
			total += (long)r;
		}
	}
}
