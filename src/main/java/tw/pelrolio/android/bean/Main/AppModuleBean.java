package tw.pelrolio.android.bean.Main;

import java.util.List;

/**
 * 应用模块: one module of the home screen (e.g. 报事管理) with its sub modules (the tiles), as the
 * module list of the user service gives them.
 */
public class AppModuleBean {
    private String Name;
    private List<SubmodulesBean> Submodules;

    public String getName() {
        return Name;
    }

    public List<SubmodulesBean> getSubmodules() {
        return Submodules;
    }

    public static class SubmodulesBean {
        private String Name;
        private String Code;
        private String Memo;
        private long Badge;

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public String getMemo() {
            return Memo;
        }

        public long getBadge() {
            return Badge;
        }
    }
}
