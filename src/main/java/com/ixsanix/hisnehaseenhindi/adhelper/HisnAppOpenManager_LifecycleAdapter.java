/*
 * Delivers lifecycle events to HisnAppOpenManager. Only ON_START is forwarded, to onStart. When a
 * logger is supplied, the call goes ahead only if the logger approves it, which lets the lifecycle
 * library avoid calling the same method twice for one event.
 */
package com.ixsanix.hisnehaseenhindi.adhelper;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for requested methods in LifecycleObserver implementations.
 */
public class HisnAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final HisnAppOpenManager mReceiver;

    HisnAppOpenManager_LifecycleAdapter(HisnAppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass is ignored because the receiver has no method for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
