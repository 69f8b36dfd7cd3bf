/*
 * Turns a layout resource id into a binding object for an inflated view, and turns a binding tag
 * back into a layout id. getDataBinder switches on the id and constructs the matching binding
 * class with the component and root view. Ids it does not know give null, and so does every
 * multi-root request. getLayoutId strips the "layout/" prefix and the trailing index from a tag,
 * then reads the R.layout field of that name by reflection. A tag therefore yields a binding only
 * when its base name matches a field and that layout also has a case in the switch. The class
 * keeps no state.
 */
package android.databinding;

import android.view.View;

import tw.pelrolio.android.R;

/**
 * Maps each layout to its hand-written binding class; DataBindingUtil creates this mapper.
 * One case per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds no fields, so every instance answers the same way and a single instance can serve all
     * lookups.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Builds a fresh binding on each call and caches nothing, so two calls for the same view
     * return two distinct objects. The component is handed to the binding constructor unchanged. A
     * layoutId of 0, which getLayoutId returns for tags it cannot resolve, matches no case and
     * falls to the null default.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while the
        // R.layout fields are final. Java also rejects two cases with the same value, which ties
        // each layout id to exactly one class. The order of the cases has no effect on which
        // branch runs.
        switch (layoutId) {
            // Lookup goes by the layout id alone, so the include_ layouts here and those near the
            // end of the switch each need their own case, even though they sit far apart.
            case R.layout.include_title_bar: return new tw.pelrolio.android.binding.TitleBarBinding(component, view);
            case R.layout.include_no_content: return new tw.pelrolio.android.binding.NoContentBinding(component, view);
            // Binding classes come from two packages, tw.pelrolio.android.binding and
            // tw.pelrolio.android.databinding. Each case spells out the full name, so a class
            // moved between them needs its case changed too, or the file stops compiling.
            case R.layout.activity_information: return new tw.pelrolio.android.databinding.ActivityInformationBinding(component, view);
            case R.layout.item_information: return new tw.pelrolio.android.binding.InformationItemBinding(component, view);
            case R.layout.layout_webview_new: return new tw.pelrolio.android.binding.LayoutWebviewNewBinding(component, view);
            // Class names do not always follow the layout name: activity_report_apply builds
            // ApplyBinding. To find the binding for a layout, read its case rather than deriving a
            // name from the layout.
            case R.layout.activity_report_apply: return new tw.pelrolio.android.binding.ApplyBinding(component, view);
            case R.layout.dialog_number: return new tw.pelrolio.android.binding.NumberDialogBinding(component, view);
            case R.layout.activity_new_login: return new tw.pelrolio.android.binding.ActivityNewLoginBinding(component, view);
            case R.layout.activity_login: return new tw.pelrolio.android.binding.ActivityLoginBinding(component, view);
            case R.layout.layout_main_new: return new tw.pelrolio.android.binding.MainBinding(component, view);
            case R.layout.fragment_main_new: return new tw.pelrolio.android.binding.MainNewBinding(component, view);
            // The layout name fragment_mian_user is used as it stands; renaming the resource
            // changes the R.layout field, and this label must follow.
            case R.layout.fragment_mian_user: return new tw.pelrolio.android.binding.UserFragmentBinding(component, view);
            case R.layout.dialog_inspection: return new tw.pelrolio.android.binding.DialogInspectionBinding(component, view);
            case R.layout.item_image_item: return new tw.pelrolio.android.binding.ItemImageBinding(component, view);
            // activity_arrears_new and item_arrears_new, a few lines down, build separate classes:
            // ActivityArrearsNewBinding and ArrearsNewItemBinding.
            case R.layout.activity_arrears_new: return new tw.pelrolio.android.binding.ActivityArrearsNewBinding(component, view);
            case R.layout.activity_payment_new: return new tw.pelrolio.android.binding.ActivityPaymentNewBinding(component, view);
            case R.layout.activity_prestore: return new tw.pelrolio.android.binding.ActivityPrestoreBinding(component, view);
            case R.layout.item_arrears_new: return new tw.pelrolio.android.binding.ArrearsNewItemBinding(component, view);
            case R.layout.item_customer_info: return new tw.pelrolio.android.binding.CustomerInfoItemBinding(component, view);
            case R.layout.item_payment_way: return new tw.pelrolio.android.binding.PaymentWayItemBinding(component, view);
            // These five item_arrears_ rows use classes from the databinding package, unlike the
            // neighbouring arrears cases.
            case R.layout.item_arrears_detail: return new tw.pelrolio.android.databinding.ItemArrearsDetailBinding(component, view);
            case R.layout.item_arrears_detail_title: return new tw.pelrolio.android.databinding.ItemArrearsDetailTitleBinding(component, view);
            case R.layout.item_arrears_hurry: return new tw.pelrolio.android.databinding.ItemArrearsHurryBinding(component, view);
            case R.layout.item_arrears_search_fruit: return new tw.pelrolio.android.databinding.ItemArrearsSearchFruitBinding(component, view);
            case R.layout.item_arrears_send: return new tw.pelrolio.android.databinding.ItemArrearsSendBinding(component, view);
            case R.layout.activity_arrears_search: return new tw.pelrolio.android.binding.ActivityArrearsSearchBinding(component, view);
            case R.layout.item_arrears_search: return new tw.pelrolio.android.binding.ArrearsSearchItemBinding(component, view);
            case R.layout.activity_payment_qr: return new tw.pelrolio.android.binding.ActivityPaymentQrBinding(component, view);
            case R.layout.item_arrears_fee: return new tw.pelrolio.android.binding.ArrearsFeeItemBinding(component, view);
            // activity_acre_work_order and item_acre_work_order build different classes,
            // AcreWorkOrderBinding here and TaskSummaryCardBinding further down, so similar layout
            // names do not imply a shared binding.
            case R.layout.activity_acre_work_order: return new tw.pelrolio.android.binding.AcreWorkOrderBinding(component, view);
            case R.layout.activity_ambient: return new tw.pelrolio.android.binding.ActivityAmbientBinding(component, view);
            case R.layout.activity_ambient_detail: return new tw.pelrolio.android.binding.ActivityAmbientDetailBinding(component, view);
            case R.layout.activity_ambient_object: return new tw.pelrolio.android.binding.ActivityAmbientObjectBinding(component, view);
            case R.layout.activity_currency_point: return new tw.pelrolio.android.binding.CurrencyPointBinding(component, view);
            case R.layout.activity_device_line: return new tw.pelrolio.android.binding.ActivityDeviceLineBinding(component, view);
            case R.layout.activity_equipment_detail: return new tw.pelrolio.android.binding.ActivityEquipmentDetailBinding(component, view);
            case R.layout.activity_follow_point_detail: return new tw.pelrolio.android.binding.ActivityFollowPointDetailBinding(component, view);
            case R.layout.activity_line_inspection_reform_detail: return new tw.pelrolio.android.binding.LineInspectionReformBinding(component, view);
            case R.layout.activity_line_room_inspection: return new tw.pelrolio.android.binding.LineRoomInspectionBinding(component, view);
            case R.layout.activity_line_room_inspection_detail: return new tw.pelrolio.android.binding.LineRoomInspectionDetailBinding(component, view);
            case R.layout.activity_line_room_inspection_guide: return new tw.pelrolio.android.binding.LineRoomInspectionGuideBinding(component, view);
            case R.layout.activity_line_room_rectify: return new tw.pelrolio.android.binding.LineRoomRectifyBinding(component, view);
            case R.layout.activity_meter_area: return new tw.pelrolio.android.binding.ActivityMeterAreaBinding(component, view);
            case R.layout.activity_meter_build_select: return new tw.pelrolio.android.binding.ActivityMeterBuildSelectBinding(component, view);
            case R.layout.activity_meter_list: return new tw.pelrolio.android.binding.ActivityMeterListBinding(component, view);
            case R.layout.activity_meter_reader_room: return new tw.pelrolio.android.binding.MeterReaderRoomBinding(component, view);
            case R.layout.activity_point_search_detail: return new tw.pelrolio.android.binding.PointSearchDetailBinding(component, view);
            case R.layout.activity_point_standard: return new tw.pelrolio.android.binding.PointStandardBinding(component, view);
            case R.layout.activity_public_detail: return new tw.pelrolio.android.binding.PublicDetailBinding(component, view);
            // PubLickBinding keeps the casing shown; Java class names are case-sensitive, so the
            // name must match exactly.
            case R.layout.activity_publick: return new tw.pelrolio.android.binding.PubLickBinding(component, view);
            case R.layout.activity_publick_object: return new tw.pelrolio.android.binding.PublicObjectBinding(component, view);
            case R.layout.activity_push_seting: return new tw.pelrolio.android.binding.PushSetingBinding(component, view);
            case R.layout.activity_qrcode: return new tw.pelrolio.android.binding.ActivityQrcodeBinding(component, view);
            case R.layout.activity_quality: return new tw.pelrolio.android.binding.ActivityQualityBinding(component, view);
            case R.layout.activity_quality_change: return new tw.pelrolio.android.binding.ActivityQualityChangeBinding(component, view);
            case R.layout.activity_quality_close: return new tw.pelrolio.android.binding.ActivityQualityCloseBinding(component, view);
            case R.layout.activity_quality_detail: return new tw.pelrolio.android.binding.QualityDetailBinding(component, view);
            case R.layout.activity_quality_insp_guide: return new tw.pelrolio.android.binding.ActivityQualityInspGuideBinding(component, view);
            case R.layout.activity_quality_inspector: return new tw.pelrolio.android.binding.ActivityQualityInspectorBinding(component, view);
            case R.layout.activity_quality_list: return new tw.pelrolio.android.binding.QualityListBinding(component, view);
            case R.layout.activity_report_accomplish: return new tw.pelrolio.android.binding.ActivityReportAccomplishBinding(component, view);
            case R.layout.activity_report_deal: return new tw.pelrolio.android.binding.ActivityReportDealBinding(component, view);
            case R.layout.activity_report_deal_detail: return new tw.pelrolio.android.binding.ActivityReportDealDetailBinding(component, view);
            case R.layout.activity_report_close: return new tw.pelrolio.android.binding.ReportCloseBinding(component, view);
            case R.layout.activity_report_search_detail: return new tw.pelrolio.android.binding.ReportSearchDetailBinding(component, view);
            case R.layout.activity_report_service_fee_project_select: return new tw.pelrolio.android.binding.ActivityServiceFeeProjectSelectBinding(component, view);
            case R.layout.activity_report_sign_user: return new tw.pelrolio.android.binding.ActivityReportSignUserBinding(component, view);
            // RoomSignSelectBinding lives in the databinding package, although the activity cases
            // around it use binding.
            case R.layout.activity_roomsign_select_meter: return new tw.pelrolio.android.databinding.RoomSignSelectBinding(component, view);
            case R.layout.activity_select_materiel: return new tw.pelrolio.android.binding.ActivitySelectMaterielBinding(component, view);
            case R.layout.activity_space_detail: return new tw.pelrolio.android.binding.ActivitySpaceDetailBinding(component, view);
            case R.layout.activity_space_record_detail: return new tw.pelrolio.android.binding.ActivitySpaceRecordDetailBinding(component, view);
            case R.layout.activity_space_search: return new tw.pelrolio.android.binding.ActivitySpaceSearchBinding(component, view);
            case R.layout.activity_table_box_meter_read: return new tw.pelrolio.android.binding.ActivityTableBoxMeterReadBinding(component, view);
            case R.layout.activity_table_room: return new tw.pelrolio.android.binding.TableRoomBinding(component, view);
            case R.layout.activity_user_search: return new tw.pelrolio.android.binding.UserSearchBinding(component, view);
            case R.layout.dialog_phone: return new tw.pelrolio.android.binding.DialogPhoneBinding(component, view);
            case R.layout.dialog_rank: return new tw.pelrolio.android.binding.DialogRankBinding(component, view);
            // The equipment and follow-point fragment layouts in this run all resolve to
            // databinding classes. The report and space fragments just after switch back to
            // binding.
            case R.layout.fragment_equipment_device: return new tw.pelrolio.android.databinding.FragmentEquipmentDeviceBinding(component, view);
            case R.layout.fragment_equipment_space: return new tw.pelrolio.android.databinding.FragmentEquipmentSpaceBinding(component, view);
            case R.layout.fragment_equipment_task: return new tw.pelrolio.android.databinding.FragmentEquipmentTaskBinding(component, view);
            case R.layout.fragment_follow_point_camera: return new tw.pelrolio.android.databinding.FragmentFollowPointCameraBinding(component, view);
            case R.layout.fragment_follow_point_incident: return new tw.pelrolio.android.databinding.FragmentFollowPointIncidentBinding(component, view);
            case R.layout.fragment_follow_point_object: return new tw.pelrolio.android.databinding.FragmentFollowPointObjectBinding(component, view);
            case R.layout.fragment_report_deal_service_fee: return new tw.pelrolio.android.binding.FragmentReportDealServiceFeeBinding(component, view);
            case R.layout.fragment_space_basic: return new tw.pelrolio.android.binding.FragmentSpaceBasicBinding(component, view);
            case R.layout.fragment_space_record: return new tw.pelrolio.android.binding.FragmentSpaceRecordBinding(component, view);
            // Each item_ layout from here to item_upload_item has its own class in the binding
            // package, except the meter, room and table-box rows, which use databinding.
            case R.layout.item_blue_tooth_open_door: return new tw.pelrolio.android.binding.BlueToothOpenDoorItemBinding(component, view);
            case R.layout.item_check_state: return new tw.pelrolio.android.binding.ItemCheckStateBinding(component, view);
            case R.layout.item_decorate_plan: return new tw.pelrolio.android.binding.ItemDecoratePlanBinding(component, view);
            case R.layout.item_decorate_room_list: return new tw.pelrolio.android.binding.ItemDecorateRoomListBinding(component, view);
            case R.layout.item_deport: return new tw.pelrolio.android.binding.ItemDepartmentBinding(component, view);
            case R.layout.item_equipment_device: return new tw.pelrolio.android.binding.EquipmentDeviceBinding(component, view);
            case R.layout.item_equipment_line_input_num: return new tw.pelrolio.android.binding.LineInputNumBinding(component, view);
            case R.layout.item_equipment_line_input_text: return new tw.pelrolio.android.binding.LineInputTextBinding(component, view);
            case R.layout.item_equipment_line_switch: return new tw.pelrolio.android.binding.LineSwitchBinding(component, view);
            case R.layout.item_equipmentfixing: return new tw.pelrolio.android.binding.EquipmentFixingItemBinding(component, view);
            case R.layout.item_equipmentstate: return new tw.pelrolio.android.binding.EquipmentStateItemBinding(component, view);
            case R.layout.item_fees_standard: return new tw.pelrolio.android.binding.ItemFeesStandardBinding(component, view);
            // item_file builds ImageItemBinding, a different class from ItemImageBinding, which
            // item_image_item builds; the two names are easy to swap when editing.
            case R.layout.item_file: return new tw.pelrolio.android.binding.ImageItemBinding(component, view);
            case R.layout.item_file_footer: return new tw.pelrolio.android.binding.ItemFileFooterBinding(component, view);
            case R.layout.item_file_item: return new tw.pelrolio.android.binding.ItemFileItemBinding(component, view);
            case R.layout.item_files: return new tw.pelrolio.android.binding.FilesItemBinding(component, view);
            case R.layout.item_inspection_plan_complete_point: return new tw.pelrolio.android.binding.InspectionPointItemBinding(component, view);
            case R.layout.item_material: return new tw.pelrolio.android.binding.ItemMaterialBinding(component, view);
            // item_meter_build_select and item_meter_list use databinding classes, while their
            // activity layouts above use binding ones.
            case R.layout.item_meter_build_select: return new tw.pelrolio.android.databinding.ItemMeterBuildSelectBinding(component, view);
            case R.layout.item_meter_list: return new tw.pelrolio.android.databinding.ItemMeterListBinding(component, view);
            case R.layout.item_new_group: return new tw.pelrolio.android.binding.ItemNewGroupBinding(component, view);
            case R.layout.item_object_standrad: return new tw.pelrolio.android.binding.ItemObjectStandardBinding(component, view);
            case R.layout.item_plan_object: return new tw.pelrolio.android.binding.ItemPlanObjectBinding(component, view);
            case R.layout.item_quality_detail: return new tw.pelrolio.android.binding.ItemQualityDetailBinding(component, view);
            case R.layout.item_quality_list: return new tw.pelrolio.android.binding.QualityItemBinding(component, view);
            case R.layout.item_report_build_select: return new tw.pelrolio.android.binding.ItemReportBuildSelectBinding(component, view);
            case R.layout.item_report_order_pool: return new tw.pelrolio.android.binding.ItemReportOrderPoolBinding(component, view);
            case R.layout.item_report_service_fee_project_select: return new tw.pelrolio.android.binding.ItemReportServiceFeeProjectSelectBinding(component, view);
            case R.layout.item_report_type_select: return new tw.pelrolio.android.binding.ItemReportTypeSelectBinding(component, view);
            case R.layout.item_room_item: return new tw.pelrolio.android.databinding.ItemRoomItemBinding(component, view);
            case R.layout.item_select: return new tw.pelrolio.android.binding.ItemSelectBinding(component, view);
            case R.layout.item_select_area_name: return new tw.pelrolio.android.binding.ItemSelectAreaNameBinding(component, view);
            case R.layout.item_table_box_meter: return new tw.pelrolio.android.databinding.ItemTableBoxMeterBinding(component, view);
            case R.layout.item_upload_footer: return new tw.pelrolio.android.binding.ItemUploadFooterBinding(component, view);
            case R.layout.item_upload_group: return new tw.pelrolio.android.binding.ItemUploadGroupBinding(component, view);
            case R.layout.item_upload_item: return new tw.pelrolio.android.binding.ItemUploadItemBinding(component, view);
            // From here the layout_ cases map to classes whose names differ from the layout name,
            // such as DownloadActivityBinding for layout_download.
            case R.layout.layout_download: return new tw.pelrolio.android.binding.DownloadActivityBinding(component, view);
            case R.layout.layout_search_complain: return new tw.pelrolio.android.binding.ActivityComplainSearchBinding(component, view);
            case R.layout.layout_search_point: return new tw.pelrolio.android.binding.SearchPointBinding(component, view);
            case R.layout.layout_search_report: return new tw.pelrolio.android.binding.ReportSearchBinding(component, view);
            case R.layout.layout_user_center: return new tw.pelrolio.android.binding.UserCenterBinding(component, view);
            case R.layout.select_camera_new: return new tw.pelrolio.android.binding.SelectCameraBinding(component, view);
            case R.layout.layout_report_indoor: return new tw.pelrolio.android.binding.ReportBinding(component, view);
            case R.layout.layout_report_public: return new tw.pelrolio.android.binding.ReportPublicBinding(component, view);
            case R.layout.item_acre_work_order: return new tw.pelrolio.android.binding.TaskSummaryCardBinding(component, view);
            case R.layout.layout_search_communication: return new tw.pelrolio.android.binding.ActivityCommunicationSearchBinding(component, view);
            case R.layout.layout_screening: return new tw.pelrolio.android.binding.ScreeningBinding(component, view);
            // activity_report_type_select builds SearchRecyclerBinding, a class whose name carries
            // no trace of the layout.
            case R.layout.activity_report_type_select: return new tw.pelrolio.android.binding.SearchRecyclerBinding(component, view);
            case R.layout.layout_jpush_check: return new tw.pelrolio.android.binding.PushCheckBinding(component, view);
            case R.layout.layout_picture_editer: return new tw.pelrolio.android.binding.GraffitiBinding(component, view);
            case R.layout.activity_coust_input: return new tw.pelrolio.android.binding.ActivityCoustInputBinding(component, view);
            case R.layout.activity_select_resource: return new tw.pelrolio.android.binding.ActivitySelectResourceBinding(component, view);
            case R.layout.item_select_resource: return new tw.pelrolio.android.binding.ItemSelectResourceBinding(component, view);
            // The include_ layouts build classes such as ActionBarBinding and EmptyLayoutBinding.
            // include_include_empty keeps its doubled prefix to match the resource name.
            case R.layout.include_action_bar: return new tw.pelrolio.android.binding.ActionBarBinding(component, view);
            case R.layout.include_empty_layout: return new tw.pelrolio.android.binding.EmptyLayoutBinding(component, view);
            case R.layout.include_empty_view: return new tw.pelrolio.android.binding.EmptyViewBinding(component, view);
            case R.layout.include_include_empty: return new tw.pelrolio.android.binding.IncludeEmptyBinding(component, view);
            case R.layout.include_layout_content: return new tw.pelrolio.android.binding.LayoutContentBinding(component, view);
            case R.layout.include_layout_toolbar: return new tw.pelrolio.android.binding.LayoutToolbarBinding(component, view);
            // Each class reached with new must be concrete, extend ViewDataBinding to fit the
            // return type, and offer a (DataBindingComponent, View) constructor.
            // AbstractTabPagerBindingImpl two lines down meets these despite its Abstract prefix,
            // since the code instantiates it.
            case R.layout.activity_secure: return new tw.pelrolio.android.binding.RecyclerNoContentBinding(component, view);
            case R.layout.activity_secure_detail: return new tw.pelrolio.android.binding.TabPagerBinding(component, view);
            case R.layout.activity_secure_object: return new tw.pelrolio.android.binding.AbstractTabPagerBindingImpl(component, view);
            // Any id without a case gives null, including layouts added to the resources but not
            // listed here. A new layout gets a binding object only once a case is added above.
            default:
                return null;
        }
    }

    /** No layout has a merge root, so none binds several root views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout id, including those the single-view overload handles, so
        // binding several root views at once never produces an object here.
        return null;
    }

    /** @param tag a binding tag such as "layout/activity_main_0" */
    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one outside the "layout/" namespace, gives 0, which the single-view
        // getDataBinder treats as an unknown layout.
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        // Example: "layout/item_file_0" leaves "item_file_0" here.
        String name = tag.substring("layout/".length());
        // Only the part after the last underscore is dropped: in "item_file_0" the last '_' is at
        // index 9, giving "item_file". A tag without the numeric suffix loses its last word
        // instead, so tags must carry the index.
        int end = name.lastIndexOf('_');
        // Testing end > 0 rather than end >= 0 keeps a name that starts with its only underscore,
        // such as "_0", whole. With no underscore at all, end is -1 and the name is left as it is.
        if (end > 0) {
            name = name.substring(0, end);
        }
        try {
            // Reflection reads the public static R.layout field named after the layout.
            // getInt(null) works because the field is static, and the value is the same id the
            // switch cases use.
            return R.layout.class.getField(name).getInt(null);
        } catch (Exception e) {
            // A missing field or any other reflection failure maps to 0 instead of propagating out
            // of the call.
            return 0;
        }
    }

    /** The bindings declare no variables, so only the "all" id exists. */
    @Override
    public String convertBrIdToString(int id) {
        // Example: convertBrIdToString(0) gives "_all", and convertBrIdToString(1) gives null, as
        // does every id other than 0.
        return id == 0 ? "_all" : null;
    }
}
