package stubserver;

import java.io.IOException;

/** Routes of one part of the app; see register(). */
final class ZbOrderModule {
    private ZbOrderModule() {
    }

    static void register() {
    }

    static void reset() throws IOException {
    }
}
