/*
 * Calls the installations server for the auth token of the app's application id. It wraps the
 * token, or the exception thrown, in a completion source and returns that source's task.
 */
package unnamed;

/**
 * Gets the app installation's auth token from the installations server.
 */
public final class TokenProviderImpl {
    public final InstallationsServer server;
    public final AppHandle app;

    public TokenProviderImpl(InstallationsServer server, AppHandle app) {
        this.server = server;
        this.app = app;
    }

    public PendingTask getTokenTask() {
        var source = new CompletionSource();
        // authToken runs on the calling thread before the task is returned, and any exception it
        // throws goes to the task instead of the caller.
        try {
            source.setResult(server.authToken(app.options.applicationId));
        } catch (Exception e) {
            source.fail(e);
        }
        return source.task;
    }
}
