package com.kevin.delegationadapter.extras;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the delegate base class of the DelegationAdapter library
 * (com.kevin.delegationadapter), written from the app's delegates.
 * <p>
 * A delegate renders the items it accepts in isForViewType: DelegationAdapter asks each delegate in
 * the order they were added and gives an item to the first one that accepts it.
 *
 * @param <T>  item type
 * @param <VH> view holder type
 */
public abstract class ClickableAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Whether this delegate renders the item at the given position.
     */
    public abstract boolean isForViewType(T item, int position);

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent);

    /**
     * Binds the item to the holder. Subclasses call super first; the base class has nothing of
     * its own to bind.
     */
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull T item) {
    }
}
