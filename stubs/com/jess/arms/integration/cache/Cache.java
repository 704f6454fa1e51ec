// Stand-in for MVPArms (fork): a small key-value cache.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);
}
