/*
 * Static helpers that turn one-shot UI interactions (a popup menu, a confirm dialog, fade-out and
 * fade-in animations) into RxJava 1 Observables that emit one value and then complete. Each
 * Observable does its work only when subscribed, and in each, the shown work happens inside that
 * subscription. The popup menu and the dialog register cleanup on the subscriber, so unsubscribing
 * closes whatever is on screen. The dialog goes through the nested BuilderDialogFragment, which
 * receives its builder callback just before it is shown.
 */
package com.pelretia.cbmall.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.jakewharton.rxbinding.internal.Preconditions;
import com.pelretia.cbmall.base.JbDialogFragment;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public class RxUtil {

    /**
     * Emits the clicked item and then completes; if the menu is closed without a click, nothing is
     * emitted. A new PopupMenu is built for every subscription, so subscribing twice shows two
     * menus.
     */
    public static Observable<MenuItem> popupMenu(final View view,
                                                 final int menuRes) {

        return Observable.create(new Observable.OnSubscribe<MenuItem>() {
            @Override
            public void call(final Subscriber<? super MenuItem> subscriber) {

                final PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(menuRes);
                // Cleanup is registered before the listener and show(), so unsubscribing at any
                // point detaches the listener and closes the menu.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        menu.setOnMenuItemClickListener(null);
                        menu.dismiss();
                    }
                }));
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        subscriber.onNext(item);

                        subscriber.onCompleted();
                        // Returning true marks the click as handled by this listener.
                        return true;
                    }
                });

                menu.show();
            }
        });
    }

    /**
     * Emits true for the positive button and false for the negative button, then completes.
     * Passing 0 for title, positiveText or negativeText selects the platform default string. For
     * example, dialog(ctx, R.string.msg) shows the platform alert title with OK and Cancel. The
     * context must be a FragmentActivity, because it is cast to one to get the fragment manager.
     */
    public static Observable<Boolean> dialog(final Context context,
                                             @StringRes int title, @StringRes int message,
                                             @StringRes int positiveText, @StringRes int negativeText) {

        final int titleId = title == 0
                ?
                android.R.string.dialog_alert_title
                :
                title;

        final int positiveId = positiveText == 0
                ?
                android.R.string.ok
                :
                positiveText;

        final int negativeRes = negativeText == 0
                ?
                android.R.string.cancel
                :
                negativeText;

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                final BuilderDialogFragment dialogFragment = new BuilderDialogFragment();
                // The creator is set before show() so that createDialog, which runs once the
                // fragment manager creates the dialog, can build it from the builder the fragment
                // passes in.
                dialogFragment.creator = new Func1<AlertDialog.Builder, AlertDialog>() {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public AlertDialog call(AlertDialog.Builder builder) {
                        return builder.setTitle(titleId).setMessage(message)
                                .setPositiveButton(positiveId, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                })
                                .setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        subscriber.onNext(false);
                                        subscriber.onCompleted();
                                    }
                                })
                                .create();
                    }
                };
                // Dismiss the dialog when the subscriber unsubscribes
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        dialogFragment.dismiss();
                    }
                }));
                dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager());
            }
        });
    }

    public static Observable<Boolean> dialog(Context context,
                                             @StringRes int message) {

        return dialog(context, 0, message, 0, 0);
    }


    public static Observable<Boolean> dialog(Context context,
                                             @StringRes int message,
                                             @StringRes int positiveText, @StringRes int negativeText) {

        return dialog(context, 0, message, positiveText, negativeText);
    }

    /**
     * Fades the view to transparent over 200 ms, hides it with GONE, and then emits the given
     * value. It must be subscribed on the UI thread, since checkUiThread enforces that. A null
     * view fails immediately at the call, not on subscribe.
     */
    public static <T> Observable<T> fadeOut(final View view, final T value) {
        if (view == null) throw new NullPointerException("view == null");

        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                Preconditions.checkUiThread();

                // view.animate() returns the view's single shared animator, so this setListener
                // replaces any listener left by an earlier animation on the same view.
                view.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A subscriber that unsubscribed before the animation ended gets no
                        // emission, and the view is not hidden; its alpha still ends at 0.
                        if (!subscriber.isUnsubscribed()) {
                            view.setVisibility(View.GONE);

                            subscriber.onNext(value);
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * Mirror of fadeOut: it makes the view visible, fades it from 0 to 1 over 200 ms, and emits
     * the finished Animator. It must also be subscribed on the UI thread.
     */
    public static Observable<Animator> fadeInt(final View view) {
        if (view == null) throw new NullPointerException("view == null");

        return Observable.create(new Observable.OnSubscribe<Animator>() {
            @Override
            public void call(final Subscriber<? super Animator> subscriber) {
                Preconditions.checkUiThread();

                // Alpha is reset before VISIBLE so the view never appears opaque for a frame
                // before the fade starts.
                view.setAlpha(0);
                view.setVisibility(View.VISIBLE);

                view.animate().alpha(1).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(animation);
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * The support library (25.x) adds only public static fragment classes, so the dialog above is
     * built through this class instead of an anonymous JbDialogFragment.
     */
    public static class BuilderDialogFragment extends JbDialogFragment {
        /**
         * Set by dialog() before show(); stays null when the system recreates the fragment itself.
         */
        private Func1<AlertDialog.Builder, AlertDialog> creator;

        /**
         * One the system restores after its screen is recreated has lost its creator and its
         * subscriber, so it closes without a dialog.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (creator == null) {
                setShowsDialog(false);
                dismiss();
            }
        }

        @Override
        public AlertDialog createDialog(AlertDialog.Builder builder) {
            // Delegates building to the creator, so the buttons report to the subscriber captured
            // when dialog() was subscribed.
            return creator.call(builder);
        }
    }
}
