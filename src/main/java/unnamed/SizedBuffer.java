/*
 * LRU memory cache whose capacity, maxByte, is passed straight to the base class.
 */
package unnamed;

public final class SizedBuffer extends LruMemoryCache {
	public SizedBuffer (int maxByte) { super(maxByte); }
}
