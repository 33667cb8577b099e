package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's TResult: getImage() is the picked image.
 */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
