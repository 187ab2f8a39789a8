/*
 * Dialog fragment whose dialog comes from createDialog, which receives a new AlertDialog.Builder
 * on the host activity. show(manager) always uses JbDialogFragment's simple name as the tag, so
 * every subclass shares the same fragment tag.
 */
package com.pelretia.cbmall.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * todo: 针对屏幕的修改
 */
public abstract class JbDialogFragment extends DialogFragment {
    private static final String TAG = JbDialogFragment.class.getSimpleName();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(new AlertDialog.Builder(getActivity()));
    }

    public abstract AlertDialog createDialog(AlertDialog.Builder builder);

    public final void show(FragmentManager manager) {
        show(manager, TAG);
    }
}
