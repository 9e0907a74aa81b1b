// Stand-in for Play Games Services v1 (not served by any registry): achievements,
// kept in memory for the life of the process.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AchievementsClient {

    /** Ids of the achievements unlocked so far. */
    private static final Set<String> UNLOCKED = ConcurrentHashMap.newKeySet();

    AchievementsClient() {
    }

    public void unlock(String id) {
        // All accounts share this one set; Play Games keeps achievements per player.
        UNLOCKED.add(id);
    }

    /** Gives a plain intent that lists the unlocked ids. */
    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
                .putExtra("unlocked_ids", UNLOCKED.toArray(new String[0])));
    }
}
