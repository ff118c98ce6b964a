package com.dialoglib.component;

import com.dialoglib.component.core.ComponentDialog;

/**
 * Stand-in for dialoglib's ComponentDialogListener: told when a ComponentDialog shows and closes.
 */
public interface ComponentDialogListener {

    void onShow(ComponentDialog dialog);

    void onDismiss(ComponentDialog dialog);
}
