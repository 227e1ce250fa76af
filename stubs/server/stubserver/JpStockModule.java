package stubserver;

import java.io.IOException;

/** Routes of one part of the app; see register(). */
final class JpStockModule {
    private JpStockModule() {
    }

    static void register() {
    }

    static void reset() throws IOException {
    }
}
