// Stand-in for Play Games Services v1 (not served by any registry): leaderboards,
// with the player's scores kept in memory for the life of the process.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LeaderboardsClient {

    /** The player's best score per leaderboard id. */
    private static final Map<String, Long> SCORES = new ConcurrentHashMap<>();

    LeaderboardsClient() {
    }

    /** Records the score if it beats the player's score on that leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        // The higher score always wins here; Play Games follows each leaderboard's sort order,
        // where lower can win.
        SCORES.merge(leaderboardId, score, Math::max);
    }

    /** Gives the player's score, or data holding null when none was submitted. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int span, int leaderboardCollection) {
        Long score = SCORES.get(leaderboardId);
        return Tasks.forResult(
                new AnnotatedData<>(score == null ? null : new LeaderboardScore(score)));
    }

    /** Gives a plain intent that names the leaderboard. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboard_id", leaderboardId));
    }
}
