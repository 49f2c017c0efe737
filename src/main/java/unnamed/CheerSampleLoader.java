package unnamed;

import app.oihome.R;

import kotlin.jvm.functions.Function0;

/**
 * Loads the cheer sample into the plugin's SoundPool and yields its sample id: kind 0 the small
 * one, kind 1 the big one.
 */
public final class CheerSampleLoader implements Function0 {
    public final PresenceCallPlugin plugin;
    public final int kind;

    public CheerSampleLoader(PresenceCallPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int res = kind == 0 ? R.raw.cheer_small : R.raw.cheer_big;
        return plugin.getSoundPool().load(plugin.activity, res, 1);
    }
}
