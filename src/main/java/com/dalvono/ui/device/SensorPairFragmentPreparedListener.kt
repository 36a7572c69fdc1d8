package com.dalvono.ui.device

import android.media.MediaPlayer

class SensorPairFragmentPreparedListener(val fragment: SensorPairFragment) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        // The info listener is attached only once the player is prepared, so the video frame is
        // shown only when rendering starts.
        player.setOnInfoListener(SensorPairFragmentInfoListener(listener = this))
        player.isLooping = true
    }

}
