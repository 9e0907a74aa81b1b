// Stand-in for Play Games Services v1 (not served by any registry): players; the
// current player is named after the signed-in account.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        String name = account.getDisplayName();
        return Tasks.forResult(new Player(name == null ? "Player" : name));
    }
}
