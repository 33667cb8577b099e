package com.jph.takephoto.b;

/**
 * Stand-in for TakePhoto's TImage: the picked image; a() is its file path.
 */
public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String a() {
        return path;
    }
}
