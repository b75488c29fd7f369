package app.melvetra;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.x_2;

/**
 * View model of the AI character screen
 */
public final class CharacterViewModel extends n0_2 {

    /**
     * Kept public with no arguments because the fragment obtains it by class.
     */
    public CharacterViewModel() {
        new x_2<>().k("This is ai character fragment");
    }

}
