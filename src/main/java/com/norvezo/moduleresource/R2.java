package com.norvezo.moduleresource;

// Generated-style R2 for ButterKnife in this library package: the same ids as R.
public final class R2 {
  public static final class id {
    public static final int img_esc = R.id.img_esc;
    public static final int img_more = R.id.img_more;
    public static final int rl_title_bar = R.id.rl_title_bar;
    public static final int txt_more = R.id.txt_more;
    public static final int txt_more2 = R.id.txt_more2;
    public static final int txt_top_title = R.id.txt_top_title;
  }
}
