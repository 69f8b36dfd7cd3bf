/*
 * Joins a presenter that reads a Bundle of arguments with a view exposing ten text setters, first
 * to tenth.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.os.Bundle;

import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface FieldTextContract {
    interface View extends View2 {
    }

    interface View2 extends BaseView {


        /**
         * These are fixed slots rather than a list, so another field needs another method here and
         * in each implementing view.
         */
        void setFirstText(String text);

        void setSecondText(String text);

        void setThirdText(String text);

        void setFourthText(String text);

        void setFifthText(String text);

        void setSixthText(String text);

        void setSeventhText(String text);

        void setEighthText(String text);

        void setNinthText(String text);

        void setTenthText(String text);
    }

    interface Presenter {


        void restoreArguments(Bundle arguments);
    }

}
