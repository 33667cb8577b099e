package c.a.a;

import java.io.File;

/**
 * Stand-in for the Luban image compressor's OnCompressListener: a() start, a(File) success, a(Throwable) error.
 */
public interface d {
    void a();

    void a(File file);

    void a(Throwable e);
}
