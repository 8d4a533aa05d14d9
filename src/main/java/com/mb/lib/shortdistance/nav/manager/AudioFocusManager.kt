/*
 * Requests and releases music-stream audio focus for short-distance navigation with one shared
 * listener object, so the listener passed on request is the same one abandoned later. The
 * AudioManager is cached from the latest request, and abandonAudioFocus does nothing until
 * requestAudioFocus has run with a non-null context.
 */
package com.mb.lib.shortdistance.nav.manager

import android.content.Context
import android.media.AudioManager

/**
 * 统一管理短驳导航的音频焦点
 */
object AudioFocusManager {
    private var audioManager: AudioManager? = null
    private val focusListener = AudioFocusListener

    fun requestAudioFocus(context: Context?) {
        context ?: return
        audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(focusListener)
    }

    private fun handleFocusChange(focusChange: Int) {
        when (focusChange) {
            // Only a permanent loss releases focus; transient losses and gains are ignored.
            AudioManager.AUDIOFOCUS_LOSS -> {
                // 永久失去焦点时释放
                audioManager?.abandonAudioFocus(focusListener)
            }
        }
    }

    private object AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            handleFocusChange(focusChange)
        }
    }
}
