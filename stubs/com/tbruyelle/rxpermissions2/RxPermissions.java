// Stand-in for the RxPermissions library's RxPermissions (com.tbruyelle.rxpermissions2): asks the host's
// permission system for runtime permissions and answers with one Boolean, true when all of them are granted.
// Permissions already granted are not asked again; the others are requested through a headless fragment,
// which receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Asks when subscribed to; emits true when every permission is granted, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    requestFragment().ask(missing.toArray(new String[0]), emitter);
                }
            }
        });
    }

    private PermissionsFragment requestFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    /** The headless fragment that sends the requests and receives the answers. */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> waiting = new SparseArray<>();
        /** Requests made before the fragment was attached, sent from onAttach. */
        private final SparseArray<String[]> unsent = new SparseArray<>();
        private int nextRequestCode = 1;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // fragment request codes must fit in 16 bits
            int requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode % 0xffff + 1;
            waiting.put(requestCode, emitter);
            if (isAdded()) {
                requestPermissions(permissions, requestCode);
            } else {
                unsent.put(requestCode, permissions);
            }
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            for (int i = 0; i < unsent.size(); i++) {
                requestPermissions(unsent.valueAt(i), unsent.keyAt(i));
            }
            unsent.clear();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = waiting.get(requestCode);
            if (emitter == null) {
                return;
            }
            waiting.remove(requestCode);
            // an empty answer means the request was interrupted: nothing was granted
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
