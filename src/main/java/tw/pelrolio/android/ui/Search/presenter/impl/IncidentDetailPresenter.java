/*
 * Shows the detail of one incident report. Once the view signals a loaded detail with a non-empty
 * id, the bean is kept and every field is pushed to the view, with blank optional fields shown as
 * a placeholder. Indoor and other incidents show different location fields. The report and process
 * photo strings are each split into one image group. The stored bean is reused later when a phone
 * number is shown masked.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Search.presenter.IncidentDetailView;
import tw.pelrolio.android.ui.Search.view.IncidentDetailPage;
import tw.pelrolio.android.util.StringUtils;

public class IncidentDetailPresenter implements IncidentDetailView {
    private final IncidentDetailPage view;
    /**
     * Set only by onDetailLoaded; fillDetail does nothing while it is null.
     */
    private ReportDealDetailBean detailBean;

    public IncidentDetailPresenter(IncidentDetailPage view) {
        this.view = view;
    }

    @Override
    public void onViewReady() {
        view.initView();
    }

    @Override
    public void onDetailLoaded(String id, ReportDealDetailBean bean) {
        // A blank id or a null bean is ignored, leaving the view as it was.
        if (!StringUtils.isEmpty(id) && bean != null) {
            detailBean = bean;
            view.showContent();
            fillDetail();
        }
    }

    @Override
    public void onPhoneClick(String phone) {
        // Masking runs only when the given text contains a 1, and it masks the stored bean's phone
        // list rather than the argument.
        if (phone.contains("1")) {
            //判断联系方式是否需要脱敏
            String phoneFuzzy = "";
            // Each comma-separated number longer than 6 characters keeps its first 3 and last 4
            // characters, so 13812345678 becomes 138****5678; shorter entries pass through
            // unchanged. A comma is added after every entry and the final one is removed, so
            // "13812345678,123456" yields "138****5678,123456".
            for (String oldData : (detailBean.getPhone().split(","))) {
                if (oldData.length() <= 6) {
                    phoneFuzzy = phoneFuzzy + oldData + ",";
                    continue;
                }
                //去前3后4
                String frontFuzzy = oldData.substring(0, 3);
                String backFuzzy = oldData.substring(oldData.length() - 4);
                phoneFuzzy = phoneFuzzy + frontFuzzy + "****" + backFuzzy + ",";
            }
            if (phoneFuzzy.contains(",")) {
                phoneFuzzy = phoneFuzzy.substring(0, phoneFuzzy.length() - 1);
            }
            view.setPhone(phoneFuzzy);
        }
    }

    private void fillDetail() {
        if (detailBean != null) {
            view.setCommName(detailBean.getCommName());
            view.setIncidentNum(detailBean.getIncidentNum());
            view.setDuty(detailBean.getDuty());
            view.setPhone(detailBean.getPhone());
            view.setIncidentMan(detailBean.getIncidentMan());
            view.setIncidentContent(detailBean.getIncidentContent());
            view.setIncidentDate(detailBean.getIncidentDate());
            view.setDealLimit(String.valueOf(detailBean.getDealLimit()));
            // Optional text fields fall back to the placeholder 无 when blank.
            view.setDispRemarks(StringUtils.isEmpty(detailBean.getDispRemarks()) ? "无" : detailBean.getDispRemarks());
            view.setDealMan(StringUtils.isEmpty(detailBean.getDealMan()) ? "无" : detailBean.getDealMan());
            view.setFinishDate(StringUtils.isEmpty(detailBean.getFinishDate()) ? "无" : detailBean.getFinishDate());
            view.setDealSituation(StringUtils.isEmpty(detailBean.getDealSituation()) ? "无" : detailBean.getDealSituation());

            // Only the exact value 户内 selects the indoor layout, which hides the regional row and
            // fills room sign and name. Any other place, including null, fills regional place,
            // position, function and equipment.
            if ("户内".equals(detailBean.getIncidentPlace())) {
                view.setRegionalVisibility(View.GONE);
                view.setLocaleVisibility(View.VISIBLE);
                view.setFunctionVisibility(View.VISIBLE);
                view.setEquipmentVisibility(View.VISIBLE);

                view.setRoomSign(StringUtils.isEmpty(detailBean.getRoomSign()) ? "无" : detailBean.getRoomSign());
                view.setRoomName(StringUtils.isEmpty(detailBean.getRoomName()) ? "无" : detailBean.getRoomName());
            } else {
                view.setRegionalVisibility(View.VISIBLE);
                view.setLocaleVisibility(View.VISIBLE);
                view.setFunctionVisibility(View.VISIBLE);
                view.setEquipmentVisibility(View.VISIBLE);

                view.setRegionalPlace(StringUtils.isEmpty(detailBean.getRegionalPlace()) ? "无" : detailBean.getRegionalPlace());
                view.setLocalePosition(StringUtils.isEmpty(detailBean.getLocalePosition()) ? "无" : detailBean.getLocalePosition());
                view.setLocaleFunction(StringUtils.isEmpty(detailBean.getLocaleFunction()) ? "无" : detailBean.getLocaleFunction());
                view.setEquipmentName(StringUtils.isEmpty(detailBean.getEquipmentName()) ? "无" : detailBean.getEquipmentName());
            }

            // Each image group is a single FileTypeBean whose files come from splitting the
            // comma-separated string. A blank string still gives a group, just with no files.
            List<FileTypeBean> imgList = new ArrayList<>();
            FileTypeBean bean = new FileTypeBean();
            bean.typeName = "报事图片";
            bean.files = new ArrayList<>();
            if (!StringUtils.isEmpty(detailBean.getIncidentImgs())) {
                bean.files.addAll(Arrays.asList(detailBean.getIncidentImgs().split(",")));
            }
            imgList.add(bean);
            view.setIncidentImages(imgList);

            List<FileTypeBean> imgList2 = new ArrayList<>();
            FileTypeBean bean2 = new FileTypeBean();
            bean2.typeName = "处理图片";
            bean2.files = new ArrayList<>();
            if (!StringUtils.isEmpty(detailBean.getProcessIncidentImgs())) {
                bean2.files.addAll(Arrays.asList(detailBean.getProcessIncidentImgs().split(",")));
            }
            imgList2.add(bean2);
            view.setProcessImages(imgList2);
        }
    }
}
