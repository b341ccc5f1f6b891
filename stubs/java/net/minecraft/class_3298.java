// Stand-in for Minecraft's Resource (net.minecraft.resource.Resource): something to open.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_3298 {
    private final Opener opener;

    public class_3298(Opener opener) {
        this.opener = opener;
    }

    /** getInputStream */
    public InputStream method_14482() throws IOException {
        return opener.open();
    }

    public interface Opener {
        InputStream open() throws IOException;
    }
}
