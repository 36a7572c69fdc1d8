package com.dalvono.ui.device

import android.media.MediaPlayer
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.dalvono.R

class SensorPairedFragmentInfoListener(
    private val listener: SensorPairedFragmentPreparedListener
) : MediaPlayer.OnInfoListener {

    override fun onInfo(player: MediaPlayer, what: Int, extra: Int): Boolean {
        // On the first rendered frame, the progress bar is hidden and the video container is
        // shown.
        return if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            listener.fragment.view!!.findViewById<ProgressBar>(R.id.pbVideo).visibility =
                View.INVISIBLE
            // This screen's flVideoView is a RelativeLayout, not a FrameLayout; the lookup type
            // must match the layout.
            listener.fragment.view!!.findViewById<RelativeLayout>(R.id.flVideoView).visibility =
                View.VISIBLE
            true
        } else false
    }

}
