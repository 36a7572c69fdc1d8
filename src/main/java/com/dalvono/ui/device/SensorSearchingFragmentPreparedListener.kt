package com.dalvono.ui.device

import android.media.MediaPlayer

class SensorSearchingFragmentPreparedListener(val fragment: SensorSearchingFragment) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        // The searching video loops after it is prepared, so it keeps playing while the search
        // runs.
        player.setOnInfoListener(SensorSearchingFragmentInfoListener(listener = this))
        player.isLooping = true
    }

}
