// Stand-in for Play Games Services v1 (not served by any registry): entry point that
// hands out the clients for a signed-in account.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {

    private Games() {
    }

    public static AchievementsClient getAchievementsClient(Activity activity,
            GoogleSignInAccount account) {
        // The account is ignored, so every account sees the same achievements and scores.
        return new AchievementsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity,
            GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }
}
