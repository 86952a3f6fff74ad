/*
 * Declares the read operations of a buffered byte source, adding them to what StreamSource and
 * ReadableByteChannel already require. Methods come in overload families that narrow a request by
 * count, offset or index range: reads of a fixed byteCount versus reads of everything, indexOf by
 * start or by a start and end, and rangeEquals over a whole ByteString or a slice of it. Every
 * method except inputStream() and buffer() can throw IOException, so callers must handle failures
 * from the underlying stream. Listener.NONE uses skip(byteCount) to discard stream data it does
 * not consume.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

public interface BufferedSource extends StreamSource, ReadableByteChannel {
  /**
   * Compares byteCount bytes of the source, starting at offset, with bytes starting at
   * bytesOffset; the two-argument overload below takes a whole ByteString instead.
   */
  public boolean rangeEquals(long offset, ByteString bytes, int bytesOffset, int byteCount) throws IOException;

  /**
   * Reads exactly byteCount bytes; the no-argument overload takes no length.
   */
  public byte[] readByteArray(long byteCount) throws IOException;

  public short C() throws IOException;

  public long D() throws IOException;

  public long F(ByteString bytes, long index) throws IOException;

  public void G(long count) throws IOException;

  public long indexOf(byte b) throws IOException;

  public String J(long count) throws IOException;

  public ByteString readByteString(long byteCount) throws IOException;

  public byte[] readByteArray() throws IOException;

  public boolean N() throws IOException;

  public long O() throws IOException;

  /** Reads everything from this source into {@code sink}, returning the number of bytes. */
  public long readAll(Sink sink) throws IOException;

  public String readString(Charset charset) throws IOException;

  public int S() throws IOException;

  public ByteString readByteString() throws IOException;

  public int W() throws IOException;

  public String X() throws IOException;

  public String readString(long byteCount, Charset charset) throws IOException;

  public long a(ByteString bytes, long index) throws IOException;

  /**
   * Takes a set of ByteStringOptions and returns an int.
   */
  public int select(ByteStringOptions options) throws IOException;

  public long b(ByteString bytes) throws IOException;

  public long c0() throws IOException;

  /**
   * Adds a starting index to indexOf(byte); the three-argument overload further below also bounds
   * the search with toIndex.
   */
  public long indexOf(byte b, long fromIndex) throws IOException;

  /** Returns an {@link InputStream} that reads from this source. */
  public InputStream inputStream();

  /**
   * Moves byteCount bytes into the given Buffer, unlike readAll, which takes no count.
   */
  public void readFully(Buffer sink, long byteCount) throws IOException;

  public long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

  public long g(ByteString bytes) throws IOException;

  /** Returns this source's internal buffer. */
  public Buffer buffer();

  public int read(byte[] sink) throws IOException;

  /**
   * Fills sink starting at offset with at most byteCount bytes and returns an int count.
   */
  public int read(byte[] sink, int offset, int byteCount) throws IOException;

  public byte readByte() throws IOException;

  public void readFully(byte[] sink) throws IOException;

  public int readInt() throws IOException;

  public long readLong() throws IOException;

  public short readShort() throws IOException;

  public boolean request(long byteCount) throws IOException;

  /**
   * May return null, unlike the other String-returning methods here, so callers must check the
   * result.
   */
  @Nullable
  public String s() throws IOException;

  public void skip(long byteCount) throws IOException;

  public String v(long count) throws IOException;

  public boolean rangeEquals(long offset, ByteString bytes) throws IOException;

  public String z() throws IOException;
}
