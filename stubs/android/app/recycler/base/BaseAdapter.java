/*
 * Serves rows from a list the caller still holds: items is kept, not copied, so changes the caller
 * makes show up in getItemCount. The click listener is set again at every bind and passes the
 * position of that bind.
 */
package app.recycler.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for GenericAdapter (a RecyclerView adapter library), not served by any registry: each row inflates
 * getLayoutResId() as a data binding (D), bindData fills it, and a tap on the row calls onItemClick. D is left
 * unbounded, so that raw subclasses override bindData(Object, int, Object).
 */
public abstract class BaseAdapter<T, D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    private final ArrayList<T> items;

    public BaseAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getLayoutResId();

    public abstract void bindData(T item, int position, D binding);

    public abstract void onItemClick(T item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutResId(), parent, false);
        return new BindingHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final T item = items.get(position);
        ViewDataBinding binding = ((BindingHolder) holder).binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, position);
            }
        });
        bindData(item, position, (D) binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class BindingHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
