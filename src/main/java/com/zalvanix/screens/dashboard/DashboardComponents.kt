package com.zalvanix.screens.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalvanix.session.UserRepository
import shared.LevelUpState

/** The user's level as the dashboard sees it: LOADED once the level details are stored. */
class LevelUpComponent(userRepository: UserRepository) {
    val currentLevel: LiveData<LevelUpState> = userRepository.currentHNSData.map {
        if (it?.levelData != null) LevelUpState.LOADED else LevelUpState.LOADING
    }
}

/** The FCM token, kept under DEVICE_TOKEN where login and sign-up read it. */
class PushTokens(private val userRepository: UserRepository) {
    fun update(token: String?) = userRepository.save("DEVICE_TOKEN", token)
}
