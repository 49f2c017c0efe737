package unnamed;

/**
 * The plugin's timeouts: kind 0 stops the ringtone, 1 the ringback, 2 hides the call screen.
 */
public final class PluginTimeout implements Runnable {
    public final PresenceCallPlugin plugin;
    public final int kind;

    public PluginTimeout(PresenceCallPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> plugin.stopRingtone();
            case 1 -> plugin.stopRingback();
            default -> plugin.setShowOverLockscreen(false, false);
        }
    }
}
