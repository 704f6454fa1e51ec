/*
 * Pairs a source key with a signature so that together they name one cached data entry. Equality,
 * hashing and the disk digest all combine both parts; the image loader's getCacheFile hashes such
 * a key to find a file.
 */
package com.gartarel.zhidingbao.external.glide;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * 获取ImageView的缓存图片
 *
 */
public class DataCacheKey implements Key {

    /**
     * Both fields are dereferenced by equals, hashCode and updateDiskCacheKey, so each must be
     * non-null.
     */
    private final Key sourceKey;
    private final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    public Key getSourceKey() {
        return sourceKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        // Standard 31-multiplier mix, e.g. source hash 2 and signature hash 5 give 31*2+5 = 67.
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: source first, then signature, so the digest changes if the two are
        // swapped.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
