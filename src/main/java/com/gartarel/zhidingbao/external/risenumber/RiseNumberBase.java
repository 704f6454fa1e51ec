/*
 * Contract for an animated number view: chain withNumber and setDuration, optionally setOnEnd,
 * then call start.
 */
package com.gartarel.zhidingbao.external.risenumber;

public interface RiseNumberBase {

    RiseNumberTextView withNumber(float number);

    RiseNumberTextView setDuration(long duration);

    void setOnEnd(RiseNumberTextView.EndListener callback);

    RiseNumberTextView withNumber(float number, boolean flag);

    RiseNumberTextView withNumber(int number);

    void start();

}
