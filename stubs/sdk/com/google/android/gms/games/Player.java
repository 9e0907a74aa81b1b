// Stand-in for Play Games Services v1 (not served by any registry): a player.
package com.google.android.gms.games;

public class Player {

    private final String displayName;

    Player(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
