/*
 * Stand-in for com.tbruyelle.rxpermissions2 RxPermissions (no registry serves it). Each
 * permission is checked with ContextCompat.checkSelfPermission; those not granted are asked for
 * through a headless fragment of the Activity, and every permission is answered, in order, once
 * the request is answered: a granted one as granted, the others as denied.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per name, in order, when the permissions not yet granted are answered. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final boolean[] granted = new boolean[permissions.length];
                List<String> missing = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    granted[i] = ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                    if (!granted[i]) missing.add(permissions[i]);
                }
                if (missing.isEmpty()) {
                    emit(emitter, granted);
                    return;
                }
                requester().ask(missing.toArray(new String[0]), new Answer() {
                    @Override
                    public void answered(List<String> names, int[] results) {
                        for (int i = 0; i < permissions.length; i++) {
                            int at = names.indexOf(permissions[i]);
                            if (at >= 0) granted[i] = results[at] == PackageManager.PERMISSION_GRANTED;
                        }
                        emit(emitter, granted);
                    }
                });
            }
        });
    }

    private static void emit(ObservableEmitter<Permission> emitter, boolean[] granted) {
        for (boolean g : granted) {
            emitter.onNext(new Permission(g));
        }
        emitter.onComplete();
    }

    private RequestFragment requester() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    interface Answer {
        void answered(List<String> names, int[] results);
    }

    /** The headless fragment that makes the request and hears its answer. */
    public static class RequestFragment extends Fragment {
        private final List<Answer> waiting = new ArrayList<>();

        void ask(String[] names, Answer answer) {
            waiting.add(answer);
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE || waiting.isEmpty()) return;
            waiting.remove(0).answered(Arrays.asList(names), results);
        }
    }
}
