// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.RxPermissionsFragment): the headless
// fragment that calls requestPermissions and passes each answer to the waiting emitter.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<ObservableEmitter<Permission>> pending = new SparseArray<>();
    private final SparseArray<String[]> pendingNames = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        // Each request gets its own code here, counted up from 1, unlike RxPermissions, whose
        // fragment uses one fixed request code and matches answers by permission name.
        int requestCode = nextRequestCode++;
        pending.put(requestCode, emitter);
        pendingNames.put(requestCode, permissions);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Permission> emitter = pending.get(requestCode);
        if (emitter == null) {
            return;
        }
        // 请求被取消时系统返回空数组：按请求的名字逐个答“未授予”
        String[] names = pendingNames.get(requestCode);
        pending.remove(requestCode);
        pendingNames.remove(requestCode);
        for (int i = 0; i < names.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(names[i], granted,
                    !granted && shouldShowRequestPermissionRationale(names[i])));
        }
        emitter.onComplete();
    }
}
