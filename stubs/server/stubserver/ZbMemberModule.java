package stubserver;

import java.io.IOException;

/** Routes of one part of the app; see register(). */
final class ZbMemberModule {
    private ZbMemberModule() {
    }

    static void register() {
    }

    static void reset() throws IOException {
    }
}
