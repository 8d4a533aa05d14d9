/*
 * Holds ad request settings built through Builder. The builder collects position codes, login and
 * time-verification flags, a polling interval, load and cache choices and an optional filter.
 * build() passes the builder to the constructor, which validates and copies these values.
 * Validation requires at least one position code. It rejects a Load object together with a nonzero
 * load policy, and a Cache object together with a nonzero cache policy. After construction, only
 * cloneParams changes an instance, and it copies just the login flag and update interval.
 */
package com.lorvonix.biz.advertisement;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class AdParams {

    private int[] mPositionCodes;
    private boolean mIsNeedLogin;
    private long mUpdateInterval;
    private int mLoadPolicy;
    private int mCachePolicy;
    private Load mLoad;
    private Cache mCache;
    private IAdDataFilter mFilter;
    private boolean mIsNeedTimeVerify;
    private boolean mCloseNotShow;

    public AdParams(Builder builder) {
        AppMethodBeat.i(509389);
        // A null or empty array fails here, so setPositionCode or setPositionCodeWithoutConvert
        // must be called before build(). Every throw first calls AppMethodBeat.o, so the trace
        // entry opened above is still closed.
        if (builder.mPositionCode == null || builder.mPositionCode.length == 0) {
            IllegalArgumentException e = new IllegalArgumentException("Please set positionCode");
            AppMethodBeat.o(509389);
            throw e;
        }
        mPositionCodes = builder.mPositionCode;
        mIsNeedLogin = builder.mIsNeedLogin;
        mUpdateInterval = builder.mUpdateInterval;
        // A policy of 0 counts as unset. setLoad(x) together with setLoadPolicy(2) throws, while
        // setLoad(x) alone keeps policy 0 and the loader.
        if (builder.mLoad != null && builder.mLoadPolicy != 0) {
            IllegalArgumentException e = new IllegalArgumentException("Load and LoadPolicy can't be set at the same time");
            AppMethodBeat.o(509389);
            throw e;
        } else {
            mLoadPolicy = builder.mLoadPolicy;
            mLoad = builder.mLoad;
        }
        // The same rule applies to caching: a Cache object is accepted only while the cache policy
        // is still 0.
        if (builder.mCache != null && builder.mCachePolicy != 0) {
            IllegalArgumentException e = new IllegalArgumentException("Cache and CachePolicy can't be set at the same time");
            AppMethodBeat.o(509389);
            throw e;
        } else {
            mCache = builder.mCache;
            mCachePolicy = builder.mCachePolicy;
        }
        mFilter = builder.mFilter;
        mIsNeedTimeVerify = builder.mIsNeedTimeVerify;
        mCloseNotShow = builder.mCloseNotShow;
        AppMethodBeat.o(509389);
    }

    public int[] getPositionCode() {
        return mPositionCodes;
    }

    public long getUpdateInterval() {
        return mUpdateInterval;
    }

    public boolean isNeedLogin() {
        return mIsNeedLogin;
    }

    public boolean isNeedTimeVerify() {
        return mIsNeedTimeVerify;
    }
    public boolean isCloseNotShow() {
        return mCloseNotShow;
    }

    /**
     * Copies only the login flag and update interval from another instance. Position codes,
     * policies, load, cache, filter and the verify and close flags keep their current values. A
     * null argument is ignored.
     */
    public void cloneParams(AdParams adParams) {
        if (adParams == null) {
            return;
        }
        mIsNeedLogin = adParams.mIsNeedLogin;
        mUpdateInterval = adParams.mUpdateInterval;
    }

    public int getCachePolicy() {
        return mCachePolicy;
    }

    public int getLoadPolicy() {
        return mLoadPolicy;
    }

    public Load getLoad() {
        return mLoad;
    }

    public Cache getCache() {
        return mCache;
    }

    public IAdDataFilter getFilter() {
        return mFilter;
    }

    public static class Builder {

        /**
         * 3 * 60 * 1000 = 180000 ms, and setUpdateInterval rejects anything smaller. An interval
         * that is never set stays 0, which the builder does not check.
         */
        private static final long DEFAULT_MIN_INTERVAL = 3 * 60 * 1000L; //最小3分钟
        private int[] mPositionCode;
        private boolean mIsNeedLogin;
        private long mUpdateInterval;
        private int mLoadPolicy;
        private int mCachePolicy;
        private Load mLoad;
        private Cache mCache;
        private IAdDataFilter mFilter;
        private boolean mIsNeedTimeVerify;
        private boolean mCloseNotShow;


        /**
         * 设置缓存策略，未设置时为0
         */
        public Builder setCachePolicy(int cachePolicy) {
            mCachePolicy = cachePolicy;
            return this;
        }

        /**
         * 设置加载策略，未设置时为0
         */
        public Builder setLoadPolicy(int loadPolicy) {
            mLoadPolicy = loadPolicy;
            return this;
        }

        /**
         * 设置广告位
         */
        public Builder setPositionCode(int... positionCode) {
            // Codes pass through AdPositionCodeUtil, so outside the YMM app each code can become a
            // different value or -1. Use setPositionCodeWithoutConvert to keep codes exactly as
            // given.
            AppMethodBeat.i(509554);
            //广告位转换
            mPositionCode = AdPositionCodeUtil.adPosCodeConvert(positionCode);
            AppMethodBeat.o(509554);
            return this;
        }

        public Builder setPositionCodeWithoutConvert(int... positionCode) {
            mPositionCode = positionCode;
            return this;
        }

        /**
         * 设置轮询间隔/毫秒
         */
        public Builder setUpdateInterval(long interval) {
            AppMethodBeat.i(509555);
            // For example, 120000 ms (2 min) throws a RuntimeException, while 180000 ms is
            // accepted.
            if (interval < DEFAULT_MIN_INTERVAL) {
                RuntimeException e = new RuntimeException("updateInterval must >= 3 min");
                AppMethodBeat.o(509555);
                throw e;
            }
            mUpdateInterval = interval;
            AppMethodBeat.o(509555);
            return this;
        }

        public Builder needLogin() {
            mIsNeedLogin = true;
            return this;
        }

        public Builder setFilter(IAdDataFilter filter) {
            mFilter = filter;
            return this;
        }

        /**
         * Each call builds a new AdParams from the builder's current state and runs every
         * constructor check. The position code array is stored by reference, not copied.
         */
        public AdParams build() {
            AppMethodBeat.i(509556);
            AdParams params = new AdParams(this);
            AppMethodBeat.o(509556);
            return params;
        }

        public Builder setLoad(Load loader) {
            mLoad = loader;
            return this;
        }

        public Builder setCache(Cache cache) {
            mCache = cache;
            return this;
        }

        public Builder needTimeVerify() {
            mIsNeedTimeVerify = true;
            return this;
        }
        public Builder closeNotShow() {
            mCloseNotShow = true;
            return this;
        }
    }
}
