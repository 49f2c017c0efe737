/*
 * Builds a new SoundPool on each invoke, for callers that take a Function0 factory.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import kotlin.jvm.functions.Function0;

/**
 * Kind 10 builds the SoundPool that plays the cheer samples.
 */
public final class SoundPoolFactory implements Function0 {
    public final int kind;

    public SoundPoolFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Two streams let two sounds overlap; game usage and the sonification content type
        // describe short effect sounds to the audio system.
        return new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }
}
