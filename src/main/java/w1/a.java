package w1;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The shrunk name of BaseRecyclerViewAdapterHelper's item-click listener: {@code a} is its
 * onItemClick, which hands on to it, so an implementation can be set with setOnItemClickListener.
 */
public interface a extends OnItemClickListener {

    void a(BaseQuickAdapter adapter, View view, int position);

    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        a(adapter, view, position);
    }
}
