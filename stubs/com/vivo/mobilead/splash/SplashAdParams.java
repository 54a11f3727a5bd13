// Stand-in for the ad SDK's splash parameters.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    final String mCodeId;

    private SplashAdParams(String codeId) {
        mCodeId = codeId;
    }

    public static class Builder {
        private final String mCodeId;

        public Builder(String codeId) {
            mCodeId = codeId;
        }

        /**
         * This stub drops this value and the next three; the SDK's builder keeps them.
         */
        public Builder setFetchTimeout(int timeoutMs) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(mCodeId);
        }
    }
}
