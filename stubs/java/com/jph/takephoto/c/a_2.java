package com.jph.takephoto.c;

/**
 * Stand-in for TakePhoto's InvokeListener: asked before each TakePhoto call whether its permissions are there.
 */
public interface a_2 {
    b_2.b_3 a(com.jph.takephoto.b.b_2 invokeParam);
}
