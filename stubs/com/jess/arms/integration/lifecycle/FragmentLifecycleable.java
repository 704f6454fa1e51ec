// Stand-in for MVPArms (fork): a fragment whose lifecycle events (rxlifecycle2) the application's callbacks emit.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {
    Subject<FragmentEvent> provideLifecycleSubject();
}
