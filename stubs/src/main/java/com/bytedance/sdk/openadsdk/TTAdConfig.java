// Stand-in for the Pangle ad SDK's init settings (com.bytedance.sdk.openadsdk, not served by any
// registry): holds what the app sets.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;
    final boolean multiProcess;
    final int[] downloadNetworkTypes;
    final TTCustomController controller;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        multiProcess = b.multiProcess;
        downloadNetworkTypes = b.downloadNetworkTypes;
        controller = b.controller;
    }

    public static final class Builder {
        private String appId;
        private boolean multiProcess;
        private int[] downloadNetworkTypes = new int[0];
        private TTCustomController controller;

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            multiProcess = support;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            downloadNetworkTypes = types;
            return this;
        }

        public Builder customController(TTCustomController c) {
            controller = c;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
