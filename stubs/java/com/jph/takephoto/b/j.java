package com.jph.takephoto.b;

/**
 * Stand-in for TakePhoto's TResult: b() is the picked image.
 */
public class j {
    private final TImage image;

    public j(TImage image) {
        this.image = image;
    }

    public TImage b() {
        return image;
    }
}
