package com.gartarel.zhidingbao.mvp.ui.activity

/**
 * The same page, opened from the agreement dialog before the user has agreed.
 */
class ActivityWebDetailV1 : ActivityWebDetail()
