package com.kevin.delegationadapter.extras.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

/**
 * Stand-in for the data-binding delegate of the DelegationAdapter library
 * (com.kevin.delegationadapter), written from the app's delegates.
 * <p>
 * The item layout (getLayoutRes) is inflated with DataBindingUtil; on each bind the subclass puts
 * the item into the binding in setVariable, and the bindings are executed right away so the row
 * shows the item before it is drawn.
 *
 * @param <T> item type
 */
public abstract class BindingAdapterDelegate<T> extends ClickableAdapterDelegate<T, BindingAdapterDelegate.BindingViewHolder> {

    /**
     * Layout of one item; it must be a data-binding layout.
     */
    public abstract int getLayoutRes();

    /**
     * Puts the item into the binding, e.g. binding.setVariable(BR.model, item).
     */
    public abstract void setVariable(ViewDataBinding binding, T item, int position);

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position, @NonNull T item) {
        super.onBindViewHolder(holder, position, item);
        setVariable(holder.binding, item, position);
        holder.binding.executePendingBindings();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
