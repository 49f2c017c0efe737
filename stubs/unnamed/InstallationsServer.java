package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the Firebase installations server: answers an auth token request with a token made
 * from the app id; a request without an app id is refused.
 */
public final class InstallationsServer {
    public String authToken(String appId) throws IOException {
        if (appId == null || appId.isEmpty()) {
            throw new IOException("Invalid app id");
        }
        return "fis-" + UUID.nameUUIDFromBytes(appId.getBytes(StandardCharsets.UTF_8));
    }
}
