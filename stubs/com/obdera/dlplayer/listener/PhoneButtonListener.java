package com.obdera.dlplayer.listener;

/**
 * Stand-in for the maker's player listener of its small-screen (phone) button (the player library is
 * not available here).
 */
public interface PhoneButtonListener {

    void onPhoneButtonClick();
}
