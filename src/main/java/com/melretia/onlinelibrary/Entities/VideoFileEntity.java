/*
 * Read-only holder of one address string, null until it is filled.
 */
package com.melretia.onlinelibrary.Entities;

/** Address of an uploaded video. */
public class VideoFileEntity {
    private String videoFileUrl;

    public String getVideoFileUrl() {
        return videoFileUrl;
    }
}
