package app.melvetra;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the AI character screen
 */
public final class CharacterViewModel extends ViewModel {

    /**
     * Kept public with no arguments because the fragment obtains it by class.
     */
    public CharacterViewModel() {
        new MutableLiveData<>().setValue("This is ai character fragment");
    }

}
