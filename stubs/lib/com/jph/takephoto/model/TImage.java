/*
 * Stand-in for TakePhoto's TImage (com.jph.takephoto, not served by any registry): the file of a
 * picked picture.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    private TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
