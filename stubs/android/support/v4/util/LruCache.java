/*
 * Replacement for the support library's LruCache, which no registry here serves: it hands on to
 * the framework's android.util.LruCache.
 */
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
