/*
 * Shows a Bluetooth link state as a label and a tinted icon: the constructor inflates the layout
 * into this LinearLayout, and setConnection changes the label text, its color and the icon tint
 * together.
 */
package com.dalvono.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvono.R

class BluetoothView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.bluetooth_view, this)
    }

    /**
     * Each branch sets all three properties, so repeated calls with either value leave the view
     * consistent; SRC_IN paints the chosen color over the icon's opaque pixels only.
     */
    fun setConnection(connected: Boolean) {
        if (connected) {
            findViewById<TextView>(R.id.tvConnected).setText(R.string.label_bluetooth_connected)
            findViewById<TextView>(R.id.tvConnected)
                .setTextColor(context.getColor(R.color.connectedBluetoothTextColor))
            findViewById<ImageView>(R.id.ivBluetooth)
                .setColorFilter(ContextCompat.getColor(context, R.color.connectedBluetoothViewColor), PorterDuff.Mode.SRC_IN)
        } else {
            findViewById<TextView>(R.id.tvConnected).setText(R.string.label_bluetooth_not_connected)
            findViewById<TextView>(R.id.tvConnected)
                .setTextColor(context.getColor(R.color.disconnectedBluetoothTextColor))
            findViewById<ImageView>(R.id.ivBluetooth)
                .setColorFilter(ContextCompat.getColor(context, R.color.disconnectedBluetoothTextColor), PorterDuff.Mode.SRC_IN)
        }
    }
}
