package com.dialoglib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dialoglib.component.core.ComponentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for dialoglib's DialogManager (no registry serves the library): the process-wide list
 * of showing ComponentDialogs. Once registered on the Application, it closes the dialogs of an
 * activity that is destroyed.
 */
public class DialogManager {

    private static final DialogManager sInstance = new DialogManager();

    private final List<ComponentDialog> mShowingDialogs = new ArrayList<>();

    public static DialogManager getInstance() {
        return sInstance;
    }

    public void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (ComponentDialog dialog : new ArrayList<>(mShowingDialogs)) {
                    if (dialog.getOwnerActivity() == activity) {
                        dialog.disMiss();
                    }
                }
            }
        });
    }

    public void disMiss(ComponentDialog dialog) {
        if (dialog != null) {
            dialog.disMiss();
        }
    }

    /**
     * Called by ComponentDialog when it shows and when it closes.
     */
    public void onDialogShown(ComponentDialog dialog) {
        mShowingDialogs.add(dialog);
    }

    public void onDialogDismissed(ComponentDialog dialog) {
        mShowingDialogs.remove(dialog);
    }
}
