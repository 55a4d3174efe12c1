/*
 * Restarts the user-guide VideoView each time playback completes, so the video loops until
 * something else stops it; the view must be non-null.
 */
package app.clock.settings;

import android.media.MediaPlayer;
import android.widget.VideoView;

import checks.NullChecks;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView view;

    public VideoCompletionListener(VideoView view) {
        this.view = view;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        NullChecks.checkParameterNotNull(view, "$vvUserGuide");
        view.start();
    }
}
