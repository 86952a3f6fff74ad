/* Stand-in for dkplayer's player-ijk (xyz.doikki.videoplayer.ijk), not served: hands on to the
 * served dkplayer-java AndroidMediaPlayerFactory. */
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

/** Builds players on the platform MediaPlayer in place of IjkPlayer. */
public class IjkPlayerFactory extends AndroidMediaPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
