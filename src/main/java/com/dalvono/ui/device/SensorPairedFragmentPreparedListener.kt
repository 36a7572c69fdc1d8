package com.dalvono.ui.device

import android.media.MediaPlayer

class SensorPairedFragmentPreparedListener(val fragment: SensorPairedFragment) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        // Unlike the pair and searching screens, looping is not enabled here, so the video plays
        // once.
        player.setOnInfoListener(SensorPairedFragmentInfoListener(listener = this))
    }

}
