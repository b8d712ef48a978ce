/*
 * Stand-in for TakePhoto's CompressConfig (com.jph.takephoto, not served by any registry): the
 * wished size of the result. The stand-in hands the picture back as it is and keeps these values.
 */
package com.jph.takephoto.compress;

public class CompressConfig {

    private int maxSize;
    private int maxPixel;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
