// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.RxPermissions): asks Android for runtime
// permissions through a headless fragment added to the activity and hands the answers back as RxJava 2
// Observables. Permissions already granted are answered at once. Call it on the main thread.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** 全部授予时发出 true，否则发出 false */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** 每个权限发出一个 Permission，然后结束 */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> toAsk = new ArrayList<>();
            for (String name : permissions) {
                if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    toAsk.add(name);
                }
            }
            if (toAsk.isEmpty()) {
                emitter.onComplete();
                return;
            }
            getFragment().request(toAsk.toArray(new String[0]), emitter);
        });
    }

    @SuppressWarnings("deprecation")
    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
