// Stand-in for MVPArms (fork): an activity whose lifecycle events (rxlifecycle2) the application's callbacks emit.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface ActivityLifecycleable {
    Subject<ActivityEvent> provideLifecycleSubject();
}
