package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's TImage: the picked image; getOriginalPath() is its file path.
 */
public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return path;
    }
}
