package com.dalvono.ui.device

import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.dalvono.R

class SensorPairFragmentInfoListener(
    private val listener: SensorPairFragmentPreparedListener
) : MediaPlayer.OnInfoListener {

    override fun onInfo(player: MediaPlayer, what: Int, extra: Int): Boolean {
        // Only the first-frame event is consumed; all other info codes return false and are left
        // unhandled.
        return if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // The fragment's view must still exist here, or the non-null assertion throws.
            listener.fragment.view!!.findViewById<ProgressBar>(R.id.pbVideo).visibility =
                View.INVISIBLE
            listener.fragment.view!!.findViewById<FrameLayout>(R.id.flVideoView).visibility =
                View.VISIBLE
            true
        } else false
    }

}
