package tw.pelrolio.android.ui.Base.mvp;

/**
 * Same view base under another package name; see {@link tw.pelrolio.android.ui.Base.contract.BaseView}.
 */
public interface BaseView extends tw.pelrolio.android.ui.Base.contract.BaseView {
}
