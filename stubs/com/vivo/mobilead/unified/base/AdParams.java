// Stand-in for the ad SDK's ad parameters.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String mPositionId;
    private final int mRefreshIntervalSeconds;

    private AdParams(String positionId, int refreshIntervalSeconds) {
        mPositionId = positionId;
        mRefreshIntervalSeconds = refreshIntervalSeconds;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public int getRefreshIntervalSeconds() {
        return mRefreshIntervalSeconds;
    }

    public static class Builder {
        private final String mPositionId;
        private int mRefreshIntervalSeconds;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            mRefreshIntervalSeconds = seconds;
            return this;
        }

        public AdParams build() {
            return new AdParams(mPositionId, mRefreshIntervalSeconds);
        }
    }
}
