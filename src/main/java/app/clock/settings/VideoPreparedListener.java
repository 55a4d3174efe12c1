/*
 * Starts the user-guide VideoView as soon as its media is prepared, so playback begins without a
 * separate start call; the view must be non-null.
 */
package app.clock.settings;

import android.media.MediaPlayer;
import android.widget.VideoView;

import checks.NullChecks;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView view;

    public VideoPreparedListener(VideoView view) {
        this.view = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        NullChecks.checkParameterNotNull(view, "$vvUserGuide");
        view.start();
    }
}
