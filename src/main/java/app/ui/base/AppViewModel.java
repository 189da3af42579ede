/*
 * Abstract AndroidViewModel base whose subclasses receive the Application through their
 * constructor.
 */
package app.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class AppViewModel extends AndroidViewModel {

    public AppViewModel(Application application) {
        super(application);
    }
}
