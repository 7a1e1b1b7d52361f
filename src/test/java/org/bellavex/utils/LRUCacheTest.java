/*
 * Checks LRUCache's eviction order and that it keeps its size limit after being used from several
 * threads at once.
 */
package org.bellavex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class LRUCacheTest {

    @Test
    public void dropsTheLeastRecentlyUsedEntryNotOneJustRead() {
        LRUCache<Integer, String> cache = new LRUCache<Integer, String>();
        for (int i = 0; i < Constants.Cache.SIZE; i++) {
            cache.put(i, "document " + i);
        }
        // Reading key 0 makes it the most recent, so adding one more entry evicts key 1, now the
        // oldest, and not key 0.
        assertEquals("document 0", cache.get(0));
        cache.put(Constants.Cache.SIZE, "document 15");
        assertNull(cache.get(1));
        for (int i : new int[] {0, 2, Constants.Cache.SIZE - 1, Constants.Cache.SIZE}) {
            assertEquals("document " + i, cache.get(i));
        }
    }

    @Test
    public void holdsUnderConcurrentRequests() throws Exception {
        final LRUCache<Integer, Integer> cache = new LRUCache<Integer, Integer>();
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<?>> done = new ArrayList<Future<?>>();
        // Four threads each do 200000 puts and gets over keys 0 to 31, all on the same cache.
        for (int t = 0; t < 4; t++) {
            done.add(threads.submit(new Runnable() {
                public void run() {
                    for (int i = 0; i < 200000; i++) {
                        cache.put(i % 32, i);
                        cache.get((i + 7) % 32);
                    }
                }
            }));
        }
        for (Future<?> each : done) {
            each.get();
        }
        threads.shutdown();
        // SIZE fresh negative keys then fill the cache, so none of keys 0 to 31 may remain if the
        // limit held through the concurrent use.
        for (int i = 0; i < Constants.Cache.SIZE; i++) {
            cache.put(-1 - i, i);
        }
        for (int i = 0; i < Constants.Cache.SIZE; i++) {
            assertEquals(Integer.valueOf(i), cache.get(-1 - i));
        }
        for (int key = 0; key < 32; key++) {
            assertNull("still holds " + key + " beyond its size", cache.get(key));
        }
    }
}
