/*
 * Shows one block of follow-up text built from a ReportDealDetailBean stored under the
 * "mDetailBean" key of the fragment's arguments. Both onCreateView and setArguments call show, so
 * the text appears whichever of the two happens last.
 */
package tw.pelrolio.android.ui.Report.serviceFee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.util.StringUtils;

/** "跟进情况" tab of the work-order detail: arrival, processing and overdue reason of the order. */
public class FollowFragment extends BaseFragment {

    /**
     * Null until onCreateView has run, which show checks before writing.
     */
    private TextView tvText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_report_line, container, false);
        tvText = (TextView) root.findViewById(R.id.tv_line_text);
        // The shared line layout's title is hidden so only the text row remains.
        root.findViewById(R.id.tv_line_title).setVisibility(View.GONE);
        show();
        return root;
    }

    /** The detail screen hands the order on as arguments once it has loaded it. */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Arguments can come after the view exists, so the text is redrawn here too.
        show();
    }

    private void show() {
        ReportDealDetailBean b = getArguments() == null ? null : (ReportDealDetailBean) getArguments().getParcelable("mDetailBean");
        // If either piece is missing the view is left as it is, and the other entry point fills it
        // later.
        if (tvText != null && b != null) {
            tvText.setText("到场时间:" + text(b.getArriveData())
                + "\n处理情况:" + text(b.getDealSituation())
                + "\n逾期原因:" + text(b.getOverdueReason())
                + "\n跟进图片:" + text(b.getFollowImgs()));
        }
    }

    /**
     * An empty value shows "无" instead of a blank, e.g. an empty overdue reason gives "逾期原因:无".
     */
    private static String text(String s) {
        return StringUtils.isEmpty(s) ? "无" : s;
    }
}
