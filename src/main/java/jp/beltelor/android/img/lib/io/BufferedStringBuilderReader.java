package jp.beltelor.android.img.lib.io;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads text line by line like BufferedReader, but hands each line back as a StringBuilder, so a
 * search result page whose markup sits on one very long line is not copied into a String as well.
 * The stream is read in chunks of BUFFER_SIZE characters.
 */
public class BufferedStringBuilderReader {

	private static final int BUFFER_SIZE = 8192;

	private final Reader mReader;
	private final char[] mBuffer = new char[BUFFER_SIZE];
	/** Next unread position in mBuffer. */
	private int mPos = 0;
	/** Number of valid characters in mBuffer; -1 once the stream has ended. */
	private int mLimit = 0;
	/** Set after a '\r', so a '\n' that follows it is not read as a second, empty line. */
	private boolean mSkipLf = false;

	public BufferedStringBuilderReader(Reader reader) {
		mReader = reader;
	}

	/**
	 * Returns the next line without its terminator ("\n", "\r" or "\r\n"), as a new StringBuilder
	 * the caller may keep or change. Returns null once the stream is exhausted; a last line with no
	 * terminator is still returned.
	 */
	public StringBuilder readLine() throws IOException {
		StringBuilder line = null;
		while (true) {
			if (mPos >= mLimit) {
				if (!fill()) {
					// End of stream: whatever was gathered is the last line, or null if nothing was.
					return line;
				}
			}
			if (mSkipLf) {
				mSkipLf = false;
				if (mBuffer[mPos] == '\n') {
					mPos++;
					continue;
				}
			}
			if (line == null) {
				line = new StringBuilder();
			}
			int start = mPos;
			while (mPos < mLimit) {
				char c = mBuffer[mPos];
				if (c == '\n' || c == '\r') {
					line.append(mBuffer, start, mPos - start);
					mPos++;
					mSkipLf = (c == '\r');
					return line;
				}
				mPos++;
			}
			// The chunk ended inside the line; keep it and read the next chunk.
			line.append(mBuffer, start, mPos - start);
		}
	}

	public void close() throws IOException {
		mReader.close();
	}

	/**
	 * Reads the next chunk into mBuffer. Returns false at the end of the stream.
	 */
	private boolean fill() throws IOException {
		if (mLimit < 0) {
			return false;
		}
		int n;
		do {
			n = mReader.read(mBuffer, 0, mBuffer.length);
		} while (n == 0);
		mPos = 0;
		mLimit = n;
		return n > 0;
	}
}
