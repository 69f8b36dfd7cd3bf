package android.databinding;

import android.view.View;

import tw.pelrolio.android.R;

/**
 * Maps each layout to its hand-written binding class; DataBindingUtil creates this mapper.
 * One case per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.include_title_bar: return new tw.pelrolio.android.binding.TitleBarBinding(component, view);
            case R.layout.include_no_content: return new tw.pelrolio.android.binding.NoContentBinding(component, view);
            case R.layout.activity_information: return new tw.pelrolio.android.databinding.ActivityInformationBinding(component, view);
            case R.layout.item_information: return new tw.pelrolio.android.binding.InformationItemBinding(component, view);
            case R.layout.layout_webview_new: return new tw.pelrolio.android.binding.LayoutWebviewNewBinding(component, view);
            case R.layout.activity_report_apply: return new tw.pelrolio.android.binding.ApplyBinding(component, view);
            case R.layout.dialog_number: return new tw.pelrolio.android.binding.NumberDialogBinding(component, view);
            case R.layout.activity_new_login: return new tw.pelrolio.android.binding.ActivityNewLoginBinding(component, view);
            case R.layout.activity_login: return new tw.pelrolio.android.binding.ActivityLoginBinding(component, view);
            case R.layout.layout_main_new: return new tw.pelrolio.android.binding.MainBinding(component, view);
            case R.layout.fragment_main_new: return new tw.pelrolio.android.binding.MainNewBinding(component, view);
            case R.layout.fragment_mian_user: return new tw.pelrolio.android.binding.UserFragmentBinding(component, view);
            case R.layout.dialog_inspection: return new tw.pelrolio.android.binding.DialogInspectionBinding(component, view);
            case R.layout.item_image_item: return new tw.pelrolio.android.binding.ItemImageBinding(component, view);
            default:
                return null;
        }
    }

    /** No layout has a merge root, so none binds several root views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** @param tag a binding tag such as "layout/activity_main_0" */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        String name = tag.substring("layout/".length());
        int end = name.lastIndexOf('_');
        if (end > 0) {
            name = name.substring(0, end);
        }
        try {
            return R.layout.class.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The bindings declare no variables, so only the "all" id exists. */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
