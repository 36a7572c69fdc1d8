package com.dalvono.ui.device

import android.media.MediaPlayer
import android.view.View

class SensorSearchingFragmentInfoListener(
    private val listener: SensorSearchingFragmentPreparedListener
) : MediaPlayer.OnInfoListener {

    override fun onInfo(player: MediaPlayer, what: Int, extra: Int): Boolean {
        return if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // Uses view binding, so the fragment's binding must still be available when rendering
            // starts.
            listener.fragment.binding.pbVideo.visibility = View.INVISIBLE
            listener.fragment.binding.flVideoView.visibility = View.VISIBLE
            true
        } else false
    }

}
