/*
 * Shows information items in a RecyclerView, one title row each, and turns a tap on a title into a
 * detail-page URL for the caller's ItemClickListener. setBeans replaces the item list and addBeans
 * appends to it, and both redraw every row. The URL joins a base address from the ERP_URL string
 * resource, the id of the InformationType given to setInformationType and the id of the tapped
 * item. That type must therefore be set before any row binds.
 */
package tw.pelrolio.android.adapter.information;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.binding.InformationItemBinding;
import tw.pelrolio.android.bean.Information.InformationBean;
import tw.pelrolio.android.bean.Information.InformationType;
import tw.pelrolio.android.util.StringUtils;

public class InformationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Never null: the constructor starts it empty and both setters substitute an empty list.
     * setBeans keeps the caller's list itself, not a copy, so a later addBeans appends into that
     * same list.
     */
    private List<InformationBean> beans;
    private InformationType informationType;
    private final LayoutInflater inflater;
    private final ItemClickListener listener;

    public InformationAdapter(Context context, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.beans = new ArrayList<>();
    }

    public void setBeans(List<InformationBean> infoBeans){
        this.beans = StringUtils.isEmpty(infoBeans) ? new ArrayList<InformationBean>() : infoBeans;
        notifyDataSetChanged();
    }

    public void addBeans(List<InformationBean> addBeans){
        List<InformationBean> informationBeans=StringUtils.isEmpty(addBeans)?new ArrayList<InformationBean>():addBeans;
        this.beans.addAll(informationBeans);
        notifyDataSetChanged();
    }

    public void setInformationType(InformationType informationType) {
        this.informationType = informationType;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InformationItemBinding infoBinding = DataBindingUtil.inflate(inflater, R.layout.item_information, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(infoBinding.getRoot());
        viewHolder.setBinding(infoBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        InformationItemBinding infoBinding = (InformationItemBinding) holder.getBinding();
        // The position comes from RecyclerView and is below getItemCount, which is the size of
        // this same list.
        final InformationBean bean = beans.get(position);
        // Null entries get no title and no click handler.
        if(bean!=null){
            // The title is parsed as HTML, so markup in it is rendered as styling rather than
            // shown as tags.
            Spanned text=Html.fromHtml(bean.getTitle());
            infoBinding.tvTitle.setText(text);

            /*由资讯类型id和资讯id拼接详情页地址*/
            String docUrl=App.getApplication().getString(R.string.ERP_URL)+"?loadurl=/mobile/doc-show?dirid="+informationType.getId()+"?docid="+bean.getId() ;
            // With a type id of 5 and an item id of 42, the listener receives the base address
            // followed by ?loadurl=/mobile/doc-show?dirid=5?docid=42.
            infoBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(docUrl);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public  interface ItemClickListener {
        void onItemClick(String docUrl);
    }
}
