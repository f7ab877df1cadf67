/*
 * Keeps a list's rows in one List that count, item and id all read from. notifyDataChanged either
 * replaces those rows or appends to them, then asks the list to redraw.
 */
package com.pelrorio.youtu.common.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's adapter over its rows: the ones its caller gives, or the ones MVCHelper hands on.
 */
public abstract class ListDataAdapter<T> extends BaseAdapter implements IDataAdapter<List<T>> {
    protected final Context context;
    /**
     * The same list object is returned by getData, so rows changed through it show after the next
     * notifyDataSetChanged.
     */
    protected final List<T> data;

    protected ListDataAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected ListDataAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    @Override
    public void notifyDataChanged(List<T> rows, boolean isRefresh) {
        // A refresh drops the old rows before adding. A load of more rows keeps them, so 20 rows
        // followed by 10 more gives 30.
        if (isRefresh) {
            data.clear();
        }
        data.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the row's content.
        return position;
    }
}
