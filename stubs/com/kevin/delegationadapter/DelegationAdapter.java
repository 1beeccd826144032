package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DelegationAdapter library (com.kevin.delegationadapter), written from the app's
 * callers.
 * <p>
 * One RecyclerView adapter over a list of items, each rendered by a delegate: an item goes to the
 * first added delegate whose isForViewType accepts it, and that delegate's index is the item's view
 * type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ClickableAdapterDelegate> delegates = new ArrayList<>();
    private List<?> dataItems = new ArrayList<>();

    public void addDelegate(ClickableAdapterDelegate<?, ?> delegate) {
        delegates.add(delegate);
    }

    /**
     * Replaces the items and redraws the list. The list is kept, not copied.
     */
    public void setDataItems(List<?> dataItems) {
        this.dataItems = dataItems;
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return dataItems.size();
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = dataItems.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for the item at position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(holder, position, dataItems.get(position));
    }
}
