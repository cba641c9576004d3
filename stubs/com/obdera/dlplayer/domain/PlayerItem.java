package com.obdera.dlplayer.domain;

/**
 * Stand-in for the maker's player item (the player library is not available here): the address of
 * what is to be played.
 */
public class PlayerItem {

    private final String url;

    public PlayerItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
