/*
 * Wraps a single file path, and setFilePath returns this so it can be chained after construction.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class UploadImageInfo {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public UploadImageInfo setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }
}
