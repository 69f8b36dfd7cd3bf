/*
 * Lists report types in a RecyclerView and lets the user search them as a tree. Type codes carry
 * the hierarchy in four-character segments: a four-character code is a top node, and a child's
 * code is its parent's code plus four more characters. setBeans shows its second list, while
 * clearing the query shows the first list, which is also the one searched. A non-empty query
 * builds each bean's full path into typeNameMemo, keeps matching paths that pass isUnique, and
 * switches rows and clicks into search mode.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.binding.ItemReportTypeSelectBinding;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.util.StringUtils;

/**
 * 功能:类型选择适配器
 */
public class JhReportTypeAdapter extends RecyclerView.Adapter {
     /**
      * Holds setBeans' first argument; every search walks it, and it is shown again when the query
      * is cleared.
      */
     private List<JhReportTypeBean> allBeans;
     private List<JhReportTypeBean> sourceBeans;
    private List<JhReportTypeBean> displayed;
    /**
     * Working list for one search: the top nodes first, then each deeper level as addChildren
     * appends it.
     */
    private List<JhReportTypeBean> beans;
    private final LayoutInflater inflater;
    private final OnTypeSelectListener listener;
    /**
     * True after a non-empty query; it decides both the row text (memo path or plain name) and
     * which listener method a tap calls.
     */
    private boolean searching;
    public interface OnTypeSelectListener {
        void OnItemClick(JhReportTypeBean houses);
        void setReportTypeBean(JhReportTypeBean houses);
    }
    public JhReportTypeAdapter(Context context, OnTypeSelectListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        displayed = new ArrayList<>();
        searching = false;
    }
    /**
     * Neither list is copied. A null second list becomes empty, while the first list is stored as
     * given.
     */
    public void setBeans(List<JhReportTypeBean> filtered, List<JhReportTypeBean> all) {
        if (all == null) {
            all = new ArrayList<>();
        }
        allBeans = filtered;
        sourceBeans = all;
        displayed = all;
        notifyDataSetChanged();
    }
    public void filter(String query) {
        if (StringUtils.isEmpty(query)) {
            searching = false;
            displayed = allBeans;
            notifyDataSetChanged();
        } else {
            // 查询类型名称中包含query关键字的JhReportTypeBean(存在类型名称相同的节点)
            beans = new ArrayList<>();
            searching = true;
            // 1.查询顶层的节点
            for (JhReportTypeBean bean : allBeans) {
                if (bean.getTypeCode().length() == 4) {
                    // 将顶层节点的名称保存至备用(typeNameMemo)
                    bean.setTypeNameMemo(bean.getTypeName());
                    beans.add(bean);
                }
            }
            // 2.递归查询顶层的子节点(显示名称为从顶层至当前节点的名称)
            addChildren(beans);
            // 3.在子节点中搜索显示名称中包含query关键字且在递归查询的子节点中唯一的节点
            List<JhReportTypeBean> ms = new ArrayList<>();
            for (JhReportTypeBean bean : beans) {
                // With codes 0001 Roof, 00010001 Tile and 000100010001 Crack, the memos become
                // Roof, Roof-Tile and Roof-Tile-Crack. Query "Tile" matches the last two, and
                // isUnique drops Roof-Tile because Roof-Tile-Crack extends it.
                if (bean.getTypeNameMemo().contains(query) && isUnique(bean)) {
                    ms.add(bean);
                }
            }
            displayed = ms;
            notifyDataSetChanged();
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ItemReportTypeSelectBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_report_type_select, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ItemReportTypeSelectBinding binding = (ItemReportTypeSelectBinding) holder.getBinding();
        // After a search, displayed holds the same bean objects as allBeans, now with their memo
        // paths set.
        final JhReportTypeBean bean = displayed.get(position);
        if (bean != null) {
            String text;
            if (searching) {
                text = bean.getTypeNameMemo();
            } else {
                text = bean.getTypeName();
            }
            binding.text.setText(text);
            binding.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // searching is read at tap time, not bind time, so a card bound before the
                    // mode changed still follows the current mode.
                    if (searching) {
                        listener.setReportTypeBean(bean);
                    } else {
                        listener.OnItemClick(bean);
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return displayed.size();
    }
    /* 递归*/
    private void addChildren(List<JhReportTypeBean> tops) {
        // Works level by level. It collects every bean whose code is a parent's code plus one
        // four-character segment and sets its memo to the parent's memo, "-" and its own name. For
        // example, from 0001 with memo Roof, code 00010001 named Tile gets Roof-Tile.
        List<JhReportTypeBean> children = new ArrayList<>();
        for (JhReportTypeBean bean : tops) {
            String typeCode = bean.getTypeCode();
            String typeNameMemo = bean.getTypeNameMemo();
            for (JhReportTypeBean b : allBeans) {
                String typeCode1 = b.getTypeCode();
                String typeName = b.getTypeName();
                if (typeCode1.length() == typeCode.length() + 4
                        && typeCode1.startsWith(typeCode)) {
                    b.setTypeNameMemo(typeNameMemo + "-" + typeName);
                    children.add(b);
                }
            }
        }
        // Each level is added to beans before its own children are searched, and the recursion
        // ends at the first level that finds no children.
        if (children.size() != 0) {
            beans.addAll(children);
            addChildren(children);
        }
    }
    /**
     * This is true only when the target's path is a whole-segment prefix of no other memo in allBeans. A node
     * with children fails, since "Water-Pipe-Leak" starts with "Water-Pipe", so the search lists
     * leaf paths.
     */
    private boolean isUnique(JhReportTypeBean target) {
        List<JhReportTypeBean> list = new ArrayList<>();
        for (JhReportTypeBean bean : allBeans) {
            if (bean.getTypeNameMemo().equals(target.getTypeNameMemo())
                    || bean.getTypeNameMemo().startsWith(target.getTypeNameMemo() + "-")) {
                list.add(bean);
            }
        }
        // The scan covers all of allBeans, not only this search's beans, and the count includes
        // the target itself.
        return list.size() == 1;
    }
}
