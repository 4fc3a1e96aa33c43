// Stand-in for the Kuaishou ad SDK: an ad request (placement and count).
package com.kwad.sdk.api;

public class KsScene {
    final int adNum;

    private KsScene(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private int adNum = 1;

        /** A placeholder fills every placement alike. */
        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return new KsScene(adNum);
        }
    }
}
