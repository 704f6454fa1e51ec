// Stand-in for FlowLayout (com.zhy): TagAdapter, which supplies a TagFlowLayout's tag views and hears which tags get selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /** Replaces the selection with this position and redraws the tags. */
    public void setSelectedList(int position) {
        setSelectedList(new int[]{position});
    }

    /** Replaces the selection with these positions and redraws the tags. */
    public void setSelectedList(int[] positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        if (positions != null) selected.addAll(positions);
        notifyDataChanged();
    }

    /** Rebuilds the tag views; the selection is kept. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
