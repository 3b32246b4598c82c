package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A stand-in for RxPermissions (com.tbruyelle.rxpermissions, not served), for running here: request
 * emits true at once when every permission is already granted; otherwise, as the library does, it asks
 * the system for the missing ones through a headless fragment added to the activity and emits once the
 * user has answered (the fragment's onRequestPermissionsResult): true when all were granted, else false.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> answer = PublishSubject.create();
        RxPermissionsFragment fragment = fragment();
        fragment.answers.add(answer);
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return answer;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The library's headless fragment: it makes the system request and hands the user's answer on. */
    public static class RxPermissionsFragment extends Fragment {
        final List<PublishSubject<Boolean>> answers = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            List<PublishSubject<Boolean>> waiting = new ArrayList<>(answers);
            answers.clear();
            for (PublishSubject<Boolean> answer : waiting) {
                answer.onNext(granted);
                answer.onCompleted();
            }
        }
    }
}
