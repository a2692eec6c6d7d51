package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles holding onto the cache headers for an entry.
 */
public final class CacheEntryHeader {
  /** The key that identifies the cache entry. */
  public final String key;

  /** ETag for cache coherence. */
  public final String etag;

  /** Date of this response as reported by the server. */
  public final long serverDate;

  /** The last modified date for the requested object. */
  public final long lastModified;

  /** TTL for this record. */
  public final long ttl;

  /** Soft TTL for this record. */
  public final long softTtl;

  /**
   * List of response headers.
   */
  public final List responseHeaders;

  /** Size of the data identified by this entry. */
  public long size;

  /**
   * Instantiates a new CacheEntryHeader with the specified key and entry.
   * @param key The key that identifies the entry
   * @param entry The entry used to populate the header
   */
  public CacheEntryHeader(String key, CacheEntryBuilder entry) {
    this.key = key;
    this.etag = ("".equals(entry.etag)) ? null : entry.etag;
    this.serverDate = entry.serverDate;
    this.lastModified = entry.lastModified;
    this.ttl = entry.ttl;
    this.softTtl = entry.softTtl;

    List responseHeaders = entry.allResponseHeaders;
    if (responseHeaders == null) {
      Map headerMap = entry.responseHeaders;
      responseHeaders = new ArrayList(headerMap.size());
      for (Map.Entry header : (Set<Map.Entry>) headerMap.entrySet()) {
        responseHeaders.add(new HttpHeaderPair((String) header.getKey(), (String) header.getValue()));
      }
    }
    this.responseHeaders = responseHeaders;
  }

  /**
   * Reads a header from the given input.
   * @param is The input to read from
   * @return the header object
   * @throws IOException if the header cannot be read
   */
  public static CacheEntryHeader read(CacheInput is) throws IOException {
    int magic = CacheIoUtil.readInt(is);
    if (magic != 0x20150306) {
      throw new IOException();
    }

    String key = CacheIoUtil.readString(is);
    String etag = CacheIoUtil.readString(is);
    long serverDate = CacheIoUtil.readLong(is);
    long lastModified = CacheIoUtil.readLong(is);
    long ttl = CacheIoUtil.readLong(is);
    long softTtl = CacheIoUtil.readLong(is);
    int length = CacheIoUtil.readInt(is);
    if (length < 0) {
      MultiAdapter.throwIoUnchecked(ComposeLayoutHelper.appendInt(length, "readHeaderList size="));
      return null;
    }
    List responseHeaders = length == 0 ? Collections.emptyList() : new ArrayList();
    for (int i = 0; i < length; ++i) {
      String name = CacheIoUtil.readString(is).intern();
      String value = CacheIoUtil.readString(is).intern();
      responseHeaders.add(new HttpHeaderPair(name, value));
    }
    return new CacheEntryHeader(key, etag, serverDate, lastModified, ttl, softTtl, responseHeaders);
  }

   public CacheEntryHeader(
      String key,
      String etag,
      long serverDate,
      long lastModified,
      long ttl,
      long softTtl,
      List responseHeaders) {
    this.key = key;
    this.etag = ("".equals(etag)) ? null : etag;
    this.serverDate = serverDate;
    this.lastModified = lastModified;
    this.ttl = ttl;
    this.softTtl = softTtl;
    this.responseHeaders = responseHeaders;
  }
}
