/*
 * After preparation, sets the player to loop and installs an info listener that swaps the
 * fragment's pbVideo progress bar for its flVideoView container once the first video frame is
 * rendered.
 */
package com.dalvono.ui.connect

import android.media.MediaPlayer
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.dalvono.R

class PullSensorPreparedListener(private val fragment: PullSensorStepFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        player.apply {
            setOnInfoListener(object : MediaPlayer.OnInfoListener {
                override fun onInfo(player: MediaPlayer?, what: Int, extra: Int): Boolean {
                    return if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        fragment.requireView().findViewById<ProgressBar>(R.id.pbVideo).visibility = View.GONE
                        fragment.requireView().findViewById<RelativeLayout>(R.id.flVideoView).visibility = View.VISIBLE
                        true
                    } else {
                        false
                    }
                }
            })

            // Looping makes playback restart from the beginning at the end instead of completing.
            isLooping = true
        }
    }
}
