package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.FeesObjectBean;

/**
 * description:抄表提交界面的逻辑
 */

public interface MeterSubmitPresenter {

    /**
     * 加载费用承担对象
     */
    void loadFeesObject();

    /**
     * 初始化抄表界面
     *
     * @param intent 包含待提交住户抄表数据
     */
    void init(Intent intent);

    /**
     * 抄表提交
     */
    void submit(String thisStart, String thisEnd, String newStart, String newEnd, String dosage);

    /**
     * 获取费用承担对象后更新界面
     *
     * @param feesObjectBeanList 费用承担对象列表
     */
    void onFeesObjectsLoaded(List<FeesObjectBean> feesObjectBeanList);

    /**
     * 选择费用承担对象
     *
     * @param feesObjectBeanList 费用承担对象列表
     */
    void onFeesObjectSelected(List<FeesObjectBean> feesObjectBeanList);
}
