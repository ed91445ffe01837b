// Stand-in for the Pangle ad SDK's ad request (com.bytedance.sdk.openadsdk, not served by any
// registry): holds what the app asks for.
package com.bytedance.sdk.openadsdk;

/**
 * Only the code ID can be read back in this stub, while the real AdSlot also offers public getters
 * for the ad count and accepted sizes.
 */
public final class AdSlot {
    private final String codeId;
    final int adCount;
    final float expressWidth, expressHeight;
    final int imageWidth, imageHeight;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth, expressHeight;
        private int imageWidth, imageHeight;

        public Builder setCodeId(String id) {
            codeId = id;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
