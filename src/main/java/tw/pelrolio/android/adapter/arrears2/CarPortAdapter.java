/*
 * Shows the arrears search results as data-bound rows of resource name and customer name, and
 * reports the tapped one to OnCarPortClickListener. Each holder carries the generated binding made
 * in onCreateViewHolder, and onBindViewHolder casts it back to fill the row. setCarPorts replaces
 * the list and redraws. The list starts empty, so getItemCount returns 0 before any data arrives.
 */
package tw.pelrolio.android.adapter.arrears2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.binding.ArrearsSearchItemBinding;

/**
 * Lists the resources found by the arrears search; tapping one reports it to the listener.
 */
public class CarPortAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater inflater;
    private final OnCarPortClickListener listener;
    private List<CarPortBean> carPorts;

    public CarPortAdapter(Context context, OnCarPortClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        carPorts = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil inflates the layout and returns its generated binding. It is stored on
        // the holder so binding needs no view lookups.
        ArrearsSearchItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_search, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates got an ArrearsSearchItemBinding
        // in onCreateViewHolder.
        ArrearsSearchItemBinding binding = (ArrearsSearchItemBinding) holder.getBinding();
        final CarPortBean carPort = carPorts.get(position);
        binding.tvResourceName.setText(carPort.getResourceName());
        binding.tvCustomerName.setText(carPort.getCustomerName());
        // The handler is set again on every bind, so a recycled row reports the item it now shows.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(carPort);
            }
        });
    }

    @Override
    public int getItemCount() {
        return carPorts.size();
    }

    public void setCarPorts(List<CarPortBean> carPorts) {
        // The caller's list is kept by reference. Later changes to it show only after another
        // notify.
        this.carPorts = carPorts;
        notifyDataSetChanged();
    }

    public interface OnCarPortClickListener {
        void onClick(CarPortBean carPort);
    }
}
