package tw.pelrolio.android.bean.Upload;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One row of the upload list: a stored task (mObject) with its points and attachments, and the
 * progress that UploadAdapter keeps on it. objectSet holds the attachments whose upload failed,
 * delSet the local paths found deleted; both are changed from upload callbacks while a retry
 * iterates them, hence the copy-on-write sets.
 */
public class UploadNewInfoBean {
    public String title;
    public String groupName;
    public String cover;
    public String state = "";
    public int fileSum;
    public boolean IState;
    public Object mObject;
    public List<Object> mPointList = new ArrayList<>();
    public List<Object> mPointFile = new ArrayList<>();
    public Set<Object> objectSet = new CopyOnWriteArraySet<>();
    public Set<String> delSet = new CopyOnWriteArraySet<>();
}
