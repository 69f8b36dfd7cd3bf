/*
 * Runs a queue of download requests one at a time and lists them under their group titles. setList
 * flattens the groups into rows and fills a pending queue with the same DownloadInfoBean objects.
 * It starts the chain only when no request is running. next() takes the head of the queue, marks
 * it 正在下载 and submits its request through the hosting BaseActivity. The request's onFinish redraws
 * and calls next() again, so requests run in order and never overlap. Because the rows and the
 * queue share the same objects, state set in the callbacks shows directly in the list.
 * stopDownload ends the chain.
 */
package tw.pelrolio.android.adapter.download;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * The download groups with one row per request. Setting a list runs its requests one after the
 * other; each answer ({"Result":…,"data":"<JSON list>"}) goes to the listener as the type of its
 * row, and the row shows 下载完成 or 下载失败.
 */
public class DownloadTaskAdapter extends RecyclerView.Adapter<DownloadTaskAdapter.Holder> {

    public interface Listener {
        void onQualityCheckDownloaded(List<QualityCheck> list);

        void onQualityImprovementDownloaded(List<QualityImprovement> list);

        void onPersonDownloaded(List<Person> list);

        void onProblemDownloaded(List<Problem> list);

        void onEquipmentPatrolDownloaded(List<EquipmentPatrol> list);

        void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> list);

        void onInspectionPlanDownloaded(List<InspectionPlanBean> list);
    }

    private final Context context;
    private final Listener listener;
    /** Each row: a group title (String) or a request row (DownloadInfoBean). */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Requests not yet started, in row order; next() removes them from the front.
     */
    private final List<DownloadInfoBean> pending = new ArrayList<>();
    /**
     * Disposable of the request in flight, captured in onSubscribe and cleared at the start of
     * next().
     */
    private Disposable running;
    /**
     * Only stopDownload sets this. Once set, next() starts nothing more.
     */
    private boolean stopped;

    public DownloadTaskAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<DownloadBean> downloads) {
        // Clearing both lists does not stop a request already in flight. Its onFinish calls
        // next(), which then draws from the new queue.
        rows.clear();
        pending.clear();
        for (DownloadBean group : downloads) {
            rows.add(group.title);
            for (DownloadInfoBean info : group.tagInfoList) {
                rows.add(info);
                pending.add(info);
            }
        }
        notifyDataSetChanged();
        // While a request is in flight, its onFinish continues with the new queue. Starting here
        // as well would run two requests at once.
        if (running == null) {
            next();
        }
    }

    public boolean isAllDownloaded() {
        for (Object row : rows) {
            // Title rows are skipped, so a list that is empty or has only titles counts as fully
            // downloaded. A single row in 下载失败 or 正在下载 gives false.
            if (row instanceof DownloadInfoBean && !"下载完成".equals(((DownloadInfoBean) row).state)) {
                return false;
            }
        }
        return true;
    }

    public void stopDownload() {
        // The flag is set before disposing, so any later call to next() returns without starting a
        // request.
        stopped = true;
        if (running != null) {
            running.dispose();
        }
    }

    private void next() {
        // running is cleared first. If the chain stops here, running stays null and a later
        // setList starts it again.
        running = null;
        if (stopped || pending.isEmpty()) {
            return;
        }
        final DownloadInfoBean info = pending.remove(0);
        // Set before submitting, so the row shows progress while the request runs.
        info.state = "正在下载";
        notifyDataSetChanged();
        ((BaseActivity) context).addRequest(info.request, new RxSimpleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so stopDownload can dispose the request in flight.
                running = d;
                super.onSubscribe(d);
            }

            // Left empty; the row's progress state is already set in next().
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(String json) {
                // The Result flag chooses between delivering the data and marking the row failed.
                BaseResponseBean response = new Gson().fromJson(json, BaseResponseBean.class);
                if (response.isResult()) {
                    // data carries the JSON list as text. deliver parses it by the row's title
                    // before the row is marked done.
                    deliver(info.title, String.valueOf(response.getData()));
                    info.state = "下载完成";
                } else {
                    info.state = "下载失败";
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                info.state = "下载失败";
            }

            @Override
            protected void onFinish() {
                // The chain continues only here, not in onSuccess or onFailure: the list redraws
                // to show the final state, then the next request starts.
                notifyDataSetChanged();
                next();
            }
        });
    }

    /**
     * Picks the listener method by the row title's prefix. Prefixes are checked in order and the
     * first match wins, so "设备巡检…" goes to onEquipmentPatrolDownloaded. A title that matches none
     * delivers nothing, yet onSuccess still marks the row 下载完成.
     */
    private void deliver(String title, String json) {
        Gson gson = new Gson();
        if (title.startsWith("整改问题类型")) {
            // The anonymous TypeToken subclass keeps the generic List<Problem> type at runtime, so
            // Gson builds Problem elements rather than maps.
            listener.onProblemDownloaded(gson.<List<Problem>>fromJson(json, type(new TypeToken<List<Problem>>() {
            })));
        } else if (title.startsWith("物管人员信息")) {
            listener.onPersonDownloaded(gson.<List<Person>>fromJson(json, type(new TypeToken<List<Person>>() {
            })));
        } else if (title.startsWith("品质核查")) {
            listener.onQualityCheckDownloaded(gson.<List<QualityCheck>>fromJson(json, type(new TypeToken<List<QualityCheck>>() {
            })));
        } else if (title.startsWith("品质整改")) {
            listener.onQualityImprovementDownloaded(gson.<List<QualityImprovement>>fromJson(json, type(new TypeToken<List<QualityImprovement>>() {
            })));
        } else if (title.startsWith("设备维保")) {
            listener.onEquipmentMaintenanceDownloaded(gson.<List<EquipmentMaintenance>>fromJson(json, type(new TypeToken<List<EquipmentMaintenance>>() {
            })));
        } else if (title.startsWith("设备巡检")) {
            listener.onEquipmentPatrolDownloaded(gson.<List<EquipmentPatrol>>fromJson(json, type(new TypeToken<List<EquipmentPatrol>>() {
            })));
        } else if (title.startsWith("核查计划")) {
            listener.onInspectionPlanDownloaded(gson.<List<InspectionPlanBean>>fromJson(json, type(new TypeToken<List<InspectionPlanBean>>() {
            })));
        }
    }

    /**
     * Returns the full generic type captured by the token.
     */
    private static Type type(TypeToken<?> token) {
        return token.getType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Title rows are Strings and request rows are DownloadInfoBean. Both use the same two-line
        // layout.
        Object row = rows.get(position);
        if (row instanceof DownloadInfoBean) {
            holder.title.setText(((DownloadInfoBean) row).title);
            holder.state.setText(((DownloadInfoBean) row).state);
        } else {
            holder.title.setText((String) row);
            // Cleared because a recycled holder may still show a request's state.
            holder.state.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView state;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(android.R.id.text1);
            // text1 and text2 are the two TextView ids inside simple_list_item_2.
            state = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
